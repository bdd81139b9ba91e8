package unnamed

import kotlin.coroutines.CoroutineContext

open class ResumeOnErrorJob(parentContext: CoroutineContext, active: Boolean) :
    AbstractCoroutine<Unit>(parentContext, active) {

    /**
     * Uncaught failures go to the context's exception handler. Returning true reports them as
     * handled.
     */
    override fun handleJobException(exception: Throwable): Boolean {
        handleCoroutineException(context, exception)
        return true
    }
}
