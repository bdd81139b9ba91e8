/*
 * Acts as a cancel handler that resumes an awaiting continuation from the job's current state. A
 * Failed state resumes it with its exception; any other state resumes it with the unwrapped value
 * cast to T.
 */
package unnamed

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class ResultResumer<T> (continuation: StatefulJob.AwaitingContinuation<T>) : CancelHandler() {
    val continuation: ResumableContinuation<T> = continuation

    override fun invoke(cause: Throwable) {
        onCancel(cause)
    }

    override fun onCancel(e: Throwable) {
        when (val o = job.state) {
            is Failed -> continuation.resumeWithException(o.exception)
            else -> continuation.resume(unwrapState(o) as T)
        }
    }
}
