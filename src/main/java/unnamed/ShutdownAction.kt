package unnamed

import java.util.concurrent.CancellationException

class ShutdownAction(
    val owner: ShutdownOwner,
    val first: Throwable?
):Function1<Throwable?, Unit>{
    override fun invoke(second: Throwable?) {
        // If we have an error and a second, then we add the second as a suppressed exception,
        // unless the second is a cancellation.
        synchronized(owner.lock) {
            val error: Throwable? = if (first != null) {
                // A cancellation is never recorded as suppressed on first.
                val secondUnwrapped = if (second is CancellationException) null else second
                secondUnwrapped?.let(first::addSuppressed)
                first
            } else {
                // Without first, second is dropped and error becomes null.
                null
            }
            // Set under owner.lock together with the state change.
            owner.error = error
            owner.state.value = ShutdownOwner.State.ShutDown
        }
    }
}
