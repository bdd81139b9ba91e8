// Stands for the internals of kotlinx.coroutines and of the standard library's coroutine context, under the
// minified or other names that the code uses, which no served package exposes under these names.
// Only the members that the code calls; no logic.
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.FlowCollector

interface OwningCollector : FlowCollector<Any?>

interface SuspendingLock {
    fun release(owner: Any?)

    interface Waiter {
        val owner: Any?
    }
}

interface cw0 {
    fun <E : b> A0(key: c<E>): E?
    fun <R> e(initial: R, operation: Function2<R, b, R>): R
    fun x0(context: cw0): cw0
    fun f(key: c<*>): cw0

    interface b : cw0
    interface c<E : b>
}

abstract class CancelHandlerBase {
    abstract fun invoke(cause: Throwable?)
}

interface CancellableContinuation<in T> : Continuation<T> {
    fun q(): Boolean
}

abstract class CancellableContinuationImpl<in T> : CancellableContinuation<T>

interface ResultHolder

enum class ResultValue { DEFAULT }

abstract class CancelHandler2 {
    abstract fun onCancelled(cause: Throwable?)
}

fun identityToHex(obj: Any?): String = Integer.toHexString(System.identityHashCode(obj))

interface ResumeTarget<T> {
    fun resumeUndispatched(dispatcher: CoroutineDispatcher?, value: T)
}

interface ResumeTargetImpl<T> : ResumeTarget<T>
