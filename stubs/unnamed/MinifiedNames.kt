// Stands for internals of libraries merged into the app whose library can't be told from their callers, under
// the minified or other names that the code uses, which no served package exposes under these names.
// Only the members that the code calls; no logic.
package unnamed

import androidx.fragment.app.Fragment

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

interface xt0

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

interface StateKey {
    val value: Any?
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

interface SessionFactory {
    fun setMode(mode: Int)
    fun createSession(flowIdentifier: String): SessionResult
}

enum class SessionResult { Accepted, Rejected }
