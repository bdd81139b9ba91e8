// Stands for the internals of kotlinx.coroutines and of the standard library's coroutine context, under the
// minified or other names that the code uses, which no served package exposes under these names.
// Only the members that the code calls; no logic.
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.shareIn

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

abstract class CancellableContinuationImpl<in T> : CancellableContinuation<T> {
    abstract val delegate: Any?
    abstract fun cancellationCause(job: Job?): Throwable
    abstract fun isReusable(): Boolean
    abstract fun cancel(cause: Throwable?): Boolean
    abstract fun detachChildIfNonReusable()
}

interface ResultHolder

enum class ResultValue { DEFAULT }

abstract class CancelHandler2 {
    abstract fun onCancelled(cause: Throwable?)
}

interface ResumeTarget<T> {
    fun resumeUndispatched(dispatcher: CoroutineDispatcher?, value: T)
}

interface ResumeTargetImpl<T> : ResumeTarget<T>

interface t10 {
    fun m(cause: Throwable?): Boolean
}

interface rm4<E>

abstract class ne0(parentContext: CoroutineContext, channel: t10) {
    val e: CoroutineContext = parentContext
    val f: t10 = channel

    open fun a(): Boolean = false

    open fun l0(value: Unit) {}

    open fun k0(cause: Throwable, handled: Boolean) {}
}

object pf5 {
    object a {
        fun a(channel: Any?) {}
    }
}

abstract class AbstractFlowSlot<F> {
    abstract fun allocate(flow: F): Boolean
    abstract fun free(flow: F): Array<Continuation<Unit>?>
}

interface BufferedFlow<T> {
    val replayIndex: Long
    var minCollectorIndex: Long
    fun updateCollectorIndex(index: Long): Array<Continuation<Unit>?>
}

abstract class JobNode {
    abstract fun invoke(cause: Throwable?)
    abstract fun cancel(cause: Throwable?)
    fun parentJob(): Job? = null
}

abstract class DispatchedContinuation<T> {
    interface StateUpdater {
        fun get(continuation: Any?): Any?
        fun compareAndSet(continuation: Any?, expect: Any?, update: Any?): Boolean
    }

    companion object {
        lateinit var reusableContinuationUpdater: StateUpdater
    }
}

object ReusableSymbols {
    lateinit var REUSABLE_CLAIMED: Any
}

object kw0 {
    fun a(context: CoroutineContext, exception: Throwable) {}
}

abstract class o25(completion: Continuation<Any?>?) {
    abstract fun y(result: Any?): Any?
}

object qa0 {
    fun p(result: Any?) {}
    fun g(exception: Throwable): Any = throw UnsupportedOperationException()
}

class ContextCollector<T>(collector: FlowCollector<T>?, context: CoroutineContext) {
    fun release() {}
}

abstract class Task {
    abstract val taskContext: TaskContext
}

interface TaskContext {
    val taskMode: Int
}

object sh4 {
    fun e(size: Int, hash: Int, hashes: IntArray): Int = -1
    fun v(expectedSize: Int): Int = expectedSize
    fun <T> d(flow: MutableStateFlow<T>): StateFlow<T> = flow.asStateFlow()
    fun <T> A(flow: Flow<T>, scope: CoroutineScope, started: SharingStarted): Flow<T> = flow.shareIn(scope, started)
}

object we0 {
    fun <T> a(): Channel<T> = Channel()
}

class me0<T>(channel: ReceiveChannel<T>, consume: Boolean) : Flow<T> by channel.receiveAsFlow()

object hl5 {
    object a {
        fun a(): SharingStarted = SharingStarted.Eagerly
    }
}

interface ExecutionContext {
    fun get(key: Any?): Any?
    fun plus(other: Any?): ExecutionContext
}

interface CompletionFailure

abstract class JobCore(active: Boolean) {
    open val isActive: Boolean
        get() = false

    fun attachParent(parent: Any?) {}

    fun tryComplete(state: Any?): Any? = null

    open fun handleResumed(state: Any?) {}

    open fun stateString(): String = ""

    abstract fun cancellationMessage(): String

    abstract fun handleCompletionException(exception: CompletionFailure)

    abstract fun onCompletion(state: Any?)
}

interface Continuation2<T> {
    val context: ExecutionContext
    fun resumeWith(result: Result<T>)
}

interface CoroutineContextOwner {
    val coroutineContext: ExecutionContext
}

interface WorkJob {
    object Key {
        val singleton: Any? = null
    }
}

class CompletedWithError(val cause: Throwable) {
    interface HandledUpdater {
        fun get(state: CompletedWithError): Int
    }

    companion object {
        lateinit var handledUpdater: HandledUpdater
    }
}

object JobStateMarkers {
    lateinit var waitingChildren: Any
}

object ContextExceptions {
    fun handle(context: ExecutionContext, exception: CompletionFailure) {}
}

interface rb1 : Runnable {
    val f: ContinuationDispatcher
    var h: Any?
    var e: Int

    fun h(exception: Throwable, finallyException: Throwable?)
}

interface ContinuationDispatcher {
    fun J0(context: cw0): Boolean
    fun I0(context: cw0, block: Runnable)
}

interface EventLoop {
    val g: ArrayDeque<rb1>?

    fun N0(): Boolean
    fun L0(task: rb1)
    fun M0(unconfined: Boolean)
    fun K0(unconfined: Boolean)
    fun P0(): Boolean
}

object t66 {
    fun a(): EventLoop = throw UnsupportedOperationException()
}

class ku6 : cw0.b {
    val d = false

    override fun <E : cw0.b> A0(key: cw0.c<E>): E? = throw UnsupportedOperationException()
    override fun <R> e(initial: R, operation: Function2<R, cw0.b, R>): R = throw UnsupportedOperationException()
    override fun x0(context: cw0): cw0 = throw UnsupportedOperationException()
    override fun f(key: cw0.c<*>): cw0 = throw UnsupportedOperationException()
}

enum class pw0 { COROUTINE_SUSPENDED }

object ww0 {
    fun g(continuation: Any?): Any? = continuation
    fun b(block: Any?, receiver: Any?, completion: Any?): Any? = throw UnsupportedOperationException()
}

interface _a_______________________ {
    val context: cw0
}

interface Symbol

interface Waiter

interface ExpandBufferWaiter

object ChannelSymbols {
    /**
     * Fixed here at 32; kotlinx.coroutines reads the segment size from a system property and uses
     * 32 only as the default.
     */
    const val SEGMENT_SIZE = 32
    /**
     * Fixed here at 10 000; kotlinx.coroutines reads this spin count from a system property and
     * uses 10 000 only as the default.
     */
    const val EXPAND_BUFFER_COMPLETION_WAIT_ITERATIONS = 10_000
    lateinit var INTERRUPTED_SEND: Symbol
    lateinit var INTERRUPTED_RCV: Symbol
    lateinit var RESUMING_BY_EB: Symbol
    lateinit var RESUMING_BY_RCV: Symbol
    lateinit var DONE_RCV: Symbol
    lateinit var BUFFERED: Symbol
    lateinit var CHANNEL_CLOSED: Symbol
}

abstract class Segment<S>(id: Long, prev: S?, pointers: Int) {
    val id: Long = id
    abstract val maxSlots: Int
    abstract fun cancelCell(index: Int, context: CoroutineContext)
    fun remove() {}
}

interface BufferedChannel<E> {
    val onUndeliveredElement: ((E) -> Unit)?
    fun isRendezvousOrUnlimited(): Boolean
    fun bufferEndCounter(): Long

    interface CounterUpdater {
        fun get(channel: BufferedChannel<*>): Long
        fun compareAndSet(channel: BufferedChannel<*>, expect: Long, update: Long): Boolean
    }

    companion object {
        lateinit var completedExpandBuffersAndPauseFlag: CounterUpdater
    }
}

/**
 * Returns null and never calls the handler; kotlinx.coroutines calls onUndeliveredElement and
 * returns the given exception when the handler succeeds. When the handler throws, it either adds
 * that failure as suppressed to the given exception or returns a new UndeliveredElementException
 * that wraps it.
 */
fun <E> callUndeliveredElementCatchingException(
    onUndeliveredElement: (E) -> Unit,
    element: E,
    undeliveredElementException: Throwable?,
): Throwable? = null

/**
 * Empty here, so the exception is dropped; kotlinx.coroutines passes it to the context's
 * CoroutineExceptionHandler, or to the platform's uncaught-exception handling when the context has
 * none.
 */
fun handleCoroutineException(context: CoroutineContext, exception: Throwable) {}

// The shared flow buffer that unnamed/BrowserUtils.kt builds.
object si1 {
    lateinit var a: BufferOverflow
}

class rb6<T>(replay: Int, bufferCapacity: Int, onBufferOverflow: BufferOverflow)

class e16(symbol: String)

interface gv0<T> {
    fun l(result: Any?)
}

object yg6 {
    lateinit var a: Any
}

// The ResumeTarget that OneShotResumer.kt implements (imported there as ResumeTarget); ResumeTarget<T> above is another.
interface PlainResumeTarget {
    fun resume(value: Any?)
}

// The CancellableContinuation that BufferedFlowSlot.kt holds without type arguments (imported there under that name).
interface UntypedCancellableContinuation
