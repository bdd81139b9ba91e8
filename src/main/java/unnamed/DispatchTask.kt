/*
 * A Runnable that, when run, resumes the stored callback with Unit through resumeUndispatched,
 * passing the dispatcher, which may be null.
 */
package unnamed

import kotlinx.coroutines.CoroutineDispatcher as Dispatcher

class DispatchTask(
    val receiver: Dispatcher?,
    callback: ResumeTargetImpl<Unit>
) : Runnable {
    val callback: ResumeTarget<Unit> = callback

    override fun run() {
        callback.resumeUndispatched(receiver, Unit)
    }
}
