/*
 * Cancels a CancellableContinuationImpl when this job node is invoked, passing the token through
 * the continuation's reuse handshake first. invoke only delegates to cancel. For a reusable
 * continuation, a CAS loop on the delegate's reusable state either stores the token for the
 * current claimer, leaves an existing Throwable alone, or clears the state before cancelling
 * directly.
 */
package unnamed

class CancelHandler(val continuation: CancellableContinuationImpl<*>) : JobNode() {
    override fun invoke(cause: Throwable?) {
        cancel(cause)
    }

    override fun cancel(cause: Throwable?) {
        val job = parentJob()
        val token = continuation.cancellationCause(job)
        // Cancellation can race with the continuation being claimed for reuse, which is why the
        // state is changed only through compare-and-set retries.
        if (continuation.isReusable()) {
            val cont = continuation.delegate as DispatchedContinuation<*>
            loop@ while (true) {
                val updater = DispatchedContinuation.reusableContinuationUpdater
                val state = updater.get(cont)
                when {
                    state == ReusableSymbols.REUSABLE_CLAIMED -> {
                        // While the state is claimed, the token is stored in it instead of
                        // cancelling, and cancel returns here.
                        if (updater.compareAndSet(cont, ReusableSymbols.REUSABLE_CLAIMED, token)) return
                        // Someone else updated state concurrently, retry
                    }

                    // A Throwable already in the state is left unchanged, and no cancel call is
                    // made from here.
                    state is Throwable -> {
                        return
                    }
                    else -> {
                        // Any other state is replaced by null; a failed CAS loops and reads the
                        // state again.
                        if (updater.compareAndSet(cont, state, null)) break@loop
                    }
                }
            }
        }
        continuation.cancel(token)
        // isReusable is read again after cancel, and detachChildIfNonReusable runs only when it
        // returns false.
        if (!continuation.isReusable()) continuation.detachChildIfNonReusable()
    }
}
