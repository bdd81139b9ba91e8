// Stands for internals of libraries merged into the app whose library can't be told from their callers, under
// the minified or other names that the code uses, which no served package exposes under these names.
// Only the members that the code calls; no logic.
package unnamed

import androidx.compose.runtime.MutableState
import androidx.fragment.app.Fragment
import kotlinx.coroutines.flow.MutableStateFlow
import java.util.concurrent.Semaphore

interface CallbackResult

interface Receiver

interface ContextAccess {
    interface ContextSource
}

interface ContextProvider

interface TrackedItem

interface Controller<A, B> {
    var isRunning: Boolean
}

interface ItemsProvider {
    fun getItems(): Any?
}

object DefaultValueHolder {
    val instance: Any? = null
}

interface Binding

interface BindingState {
    val items: List<Binding>
    val pending: List<Binding>
    val keys: Set<Binding>
}

interface ReadOnlyCollection<E>

interface EntryFactory {
    interface Config
}

interface CollectionEntry

interface NavigationState

object Tracker {
    open class Observer
}

interface ObserverKey

interface ObserverState

interface ObserverRegistry {
    interface Result

    interface Callbacks {
        fun onLoad(key: ObserverKey?, current: ObserverState?): Result
        fun onComplete()
    }
}

interface ObserverCache<K, V> {
    interface Entry<T>

    fun resolve(key: ObserverKey?, current: ObserverState?, updatedValues: ArrayList<Any>): ObserverRegistry.Result
}

interface fh0

interface yr3

interface DeviceImpl

class ModernImpl : DeviceImpl

class LegacyImpl : DeviceImpl

interface ViewEntry

open class ReferenceRoot

interface ReferenceSource

interface TaskOwner {
    fun runTask()
}

abstract class DialogController {
    @JvmField
    var dialog: android.app.Dialog? = null
}

interface CallbackHolder {
    val callback: Runnable
}

interface PresenterDependency

class Presenter(val dependency: PresenterDependency)

object ee4 {
    @JvmField
    val f: Any? = null
}

interface oo5

abstract class ro6(fragment: Fragment, instanceViewModelKey: String?)

interface mk

interface ListSupplier

open class BaseException(message: String?) : Exception(message)

class ki1(a: Any?, b: () -> Float)

object by5 {
    val a: Any? = null
}

interface ReadOnlyStore<T : Any>

interface Snapshot<T>

interface ConfigBuilder

interface e23<V>

interface g20 {
    val a: Resolver
    val b: Any?

    interface Resolver {
        fun i(key: Any?): Resolved
    }

    interface Resolved {
        fun q(): Any?
    }
}

abstract class SharedValueBase<T : Any>(initializer: () -> T)

interface SourceType

interface ValueObserver<T>

interface StateSource<T>

interface ExpandableSection {
    val expanded: MutableState<Boolean>
}

interface ModuleDependencies

interface ProvidedModel

enum class StateKey {
    ;

    abstract val value: Any?
}

interface StateEntry

interface SessionBase

interface Timeline

interface ValueSource<T>

interface EffectSource

interface ToggleOwner {
    val changeListener: ChangeListener?
    fun toggle()

    interface ChangeListener {
        fun onRemoved(owner: ToggleOwner)
    }
}

interface SpanKey

interface sf2 {
    abstract class a
}

interface ScreenElement

interface UiState {
    interface Action {
        interface Effect : Action

        class Update(@JvmField val value: Any?) : Action
    }

    companion object {
        @JvmField
        val INITIAL: Action = object : Action {}
    }
}

class ou3<T> {
    fun k(value: T) {}
}

abstract class kj5<T> {
    abstract fun j(value: T)
    abstract fun k(value: Any?)

    companion object {
        @JvmStatic
        fun <T> i(): kj5<T> = throw UnsupportedOperationException()
    }
}

interface ShapeHandle

interface BackedValues {
    val backing: Collection<*>
}

interface ValueCollection<V> : Collection<V>

interface x43 {
    val annotations: Any?
    fun O0(): List<nd6>
    fun Q0(): nc6
    fun R0(): Boolean
    fun T0(): rh6
}

interface Consumer2 {
    fun accept(value: Any?)
}

interface StateObserverNode {
    val isEnabled: Boolean
    fun onStateChange(stateChange: StateChange)
}

interface StateChange

object Lookup {
    operator fun get(owner: StateObserverNode, key: Any): Any? = null
}

object StateKeys {
    val callback: Any = Any()
}

interface TypedItem

interface TypedList

interface ShutdownOwner {
    val lock: Any
    var error: Throwable?
    val state: MutableStateFlow<State>

    enum class State { ShutDown }
}

interface ReadOnlyValue<T> {
    val value: T
}

interface ObservableState<T> {
    val valid: Boolean
    val value: T
}

abstract class SerialTask {
    abstract fun executeOnExecutor(executor: java.util.concurrent.Executor)

    interface Callback
}

interface InsetsValue

interface ResourceType

interface LoadConfig

object UnsafeAccess {
    @JvmField
    val available: Boolean = false

    @JvmField
    val memoryAccessor: MemoryAccessor? = null
}

interface MemoryAccessor {
    fun objectFieldOffset(field: java.lang.reflect.Field): Long
}

abstract class ErrorDetails {
    @JvmField
    var cause: Throwable? = null

    companion object {
        @JvmStatic
        fun buildMessage(details: ErrorDetails): String? = null
    }
}

interface StackInfo

abstract class LocalDatabase {
    abstract fun <T> queryAll(type: Class<T>): List<T>

    companion object {
        @JvmStatic
        fun save(database: LocalDatabase, item: Any?) {}
    }
}

abstract class PendingItem {
    @JvmField
    var status: Int = 0
}

interface Database {
    class DatabaseException : RuntimeException()
}

interface StateSnapshot

interface ValueProvider2 {
    val value: Any?
}

interface SessionRepository {
    fun setMode(mode: Int)
    fun limit(): Int
    fun count(): Int
    fun contains(flowIdentifier: String): Boolean
    fun reserveSlot()
    fun register(flowIdentifier: String)
}

enum class SessionResult : Session {
    Accepted, Rejected;

    override val timeline: Timeline get() = throw UnsupportedOperationException()
}

class xv5<T>(initializer: () -> T)

interface ActivityHandler {
    fun onActivity(activity: android.app.Activity)
}

interface ValueSupplier {
    fun get(): Boolean?
}

interface Event

interface EventHandler {
    fun handle(event: Event)
}

abstract class EventHost(@JvmField val eventHandler: EventHandler) {
    abstract class ViewHolder(@JvmField val outer: EventHost)
}

// The Koin definition, scope and parameters that unnamed/AnalyticsViewModelFactory.kt implements and calls.
interface e62<S, P, T> {
    fun p(scope: S, parameters: P): T
}

interface jb5 {
    fun a(qualifier: Any?, clazz: Any?, parameters: Any?): Any?
}

interface rc4

class c65(analytics: Any?, second: Any?, third: Any?)

object yw4 {
    fun a(javaClass: Class<*>): Any? = javaClass
}

interface w35

interface wj4

interface DoubleOperator {
    fun apply(d: Double): Double
}

class ClampedCurve(@JvmField val curve: DoubleOperator, @JvmField val min: Double, @JvmField val max: Double)

object NumberUtils {
    @JvmStatic
    fun clamp(value: Double, min: Double, max: Double): Double = value.coerceIn(min, max)
}

object yo2 {
    val c: Any? = null
}

object cx5 {
    fun t(context: cw0) {}
    fun k(condition: Boolean, message: String) {}
}

// Names that unnamed/BrowserUtils.kt uses.
annotation class d03

interface ce6

interface l4

class qv2(createSnapshot: ce6, includeCurrent: Boolean, isDebug: Boolean, attachments: Set<l4>?, mask: Int)

abstract class LockedRunner {
    lateinit var permits: Semaphore
}

interface q74

interface ScopeElement

// The Source that ScopedDefaults.kt names, without type arguments and with a Default (imported there as Source);
// RxInternals.kt's Source<T> is another.
interface PlainSource {
    object Default : PlainSource
}

class SourceBinding(source: PlainSource)

interface c91

interface ug5

interface xp4

interface ir3
