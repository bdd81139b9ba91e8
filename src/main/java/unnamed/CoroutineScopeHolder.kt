/*
 * Builds one coroutine scope per holder from the handler shared by all holders plus bk1 and
 * kz5(null).
 */
package unnamed

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class CoroutineScopeHolder(val owner: ScopeOwner) {
    val scope = CoroutineScope(
        exceptionHandler + bk1 + kz5(null)
    )

    private companion object {
        // Ignores uncaught exceptions thrown by coroutines of the scope
        val exceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler.Key), CoroutineExceptionHandler {
            // With this handler in the context, uncaught failures never reach the thread's default
            // handler.
            override fun handleException(context: CoroutineContext, exception: Throwable) {}
        }
    }
}
