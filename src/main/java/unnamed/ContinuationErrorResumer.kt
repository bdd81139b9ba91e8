/*
 * Consumer that resumes a coroutine continuation with the given Throwable as a failure.
 */
package unnamed

import androidx.core.util.Consumer
import kotlinx.coroutines.CancellableContinuation

class ContinuationErrorResumer<T>(val continuation: CancellableContinuation<T>) :
    Consumer<Throwable> {
    override fun accept(t: Throwable) {
        // The completion check matters because resuming an already completed continuation throws.
        if (continuation.isCompleted) return;
        continuation.resumeWith(Result.failure(t));
    }
}
