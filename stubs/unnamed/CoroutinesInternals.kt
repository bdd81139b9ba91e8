// Stands for the internals of kotlinx.coroutines (job nodes, cancellable continuations, selects), under the
// minified or other names that the code uses, which no served package exposes under these names.
// Only the members that the code calls; a body only where a caller needs one, and then the plainest.
package unnamed

import kotlin.coroutines.Continuation

abstract class CancelHandlerBase {
    abstract fun invoke(cause: Throwable?)
}

interface CancellableContinuation<in T> : Continuation<T> {
    fun q(): Boolean
}

abstract class CancellableContinuationImpl<in T> : CancellableContinuation<T>

interface ResumeTarget {
    fun resume(value: Any?)
}

interface ResultHolder

enum class ResultValue { DEFAULT }
