/*
 * Resume target that passes a value to the wrapped continuation as a successful result, but does
 * nothing when the continuation's q() returns true.
 */
package unnamed

import unnamed.PlainResumeTarget as ResumeTarget

class OneShotResumer<T>(continuation: CancellableContinuationImpl<T>) : ResumeTarget {
    val continuation: CancellableContinuation<T> = continuation

    override fun resume(value: Any?) {
        val continuation = this.continuation
        if (!continuation.q()) {
            @Suppress("UNCHECKED_CAST")
            continuation.resumeWith(Result.success(value as T))
        }
    }
}
