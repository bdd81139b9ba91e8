// Stands for the internals of kotlinx.coroutines (cancel handlers, resumable targets), under the names that
// the code uses, which no served package exposes under these names.
// Only the members that the code calls; a body only where a caller needs one, and then the plainest.
package unnamed

import kotlinx.coroutines.CoroutineDispatcher

abstract class CancelHandler2 {
    abstract fun onCancelled(cause: Throwable?)
}

fun identityToHex(obj: Any?): String = Integer.toHexString(System.identityHashCode(obj))

interface ResumeTarget<T> {
    fun resumeUndispatched(dispatcher: CoroutineDispatcher?, value: T)
}

interface ResumeTargetImpl<T> : ResumeTarget<T>
