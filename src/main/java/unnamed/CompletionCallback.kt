/*
 * Completion handler that releases the lock for the waiter's owner, whatever the cause.
 */
package unnamed

class CompletionCallback(
    private val lock: SuspendingLock,
    private val waiter: SuspendingLock.Waiter
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        lock.release(waiter.owner)
    }
}
