// Stands for the internals of androidx libraries (collection, appcompat, work, loader, navigation, data binding, lifecycle,
// saved state, Room's invalidation tracker, sqlite's query),
// package-private or minified there, under the names that the code uses, which no served package exposes under
// these names. Only the members that the code calls; a body only where a caller needs one, and then the plainest
// (y01, data binding's mapper base under minified member names, hands on to the served DataBinderMapper).
package unnamed

import android.app.SearchableInfo
import android.database.Cursor
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import androidx.navigation.NavController
import java.util.WeakHashMap

abstract class ArrayBackedCollection<K, V> {
    @JvmField
    var values: Array<Any?> = emptyArray()

    abstract inner class ArrayBackedIterator<T> {
        abstract fun elementAt(index: Int): T
    }
}

abstract class CursorSource {
    @JvmField
    var currentCursor: Cursor? = null
}

abstract class SuggestionsAdapter : CursorSource(), CursorFilter.FilterClient {
    lateinit var searchView: View

    @JvmField
    var searchable: SearchableInfo? = null

    abstract fun convertToString(cursor: Cursor?): CharSequence?

    abstract fun getSearchManagerSuggestions(searchable: SearchableInfo?, query: String): Cursor?

    abstract fun changeCursor(cursor: Cursor?)
}

interface ConstraintTracker

abstract class ConstraintController(tracker: ConstraintTracker) {
    abstract fun hasConstraint(workSpec: WorkSpec): Boolean
    abstract fun isConstrained(value: Any?): Boolean
}

class WorkConstraints {
    @JvmField
    var requiredNetworkType: NetworkType? = null
}

class WorkSpec {
    lateinit var constraints: WorkConstraints
}

class NetworkState {
    @JvmField
    var isConnected = false

    @JvmField
    var isValidated = false
}

interface PostMessageCallback {
    fun onPostMessage(message: String, extras: Bundle?)
}

open class PostMessageSession(listener: Any? = null) {
    lateinit var callback: PostMessageCallback
}

object LayerTypeSetter {
    fun setLayerType(layerType: Int, view: View) {}
}

object LayerTypeCompatSetter {
    fun setLayerType(layerType: Int, view: View) {}
}

interface ViewPropertyAnimation

object ViewCompat {
    @JvmField
    val a_4 = WeakHashMap<View, ViewPropertyAnimation>()

    object d {
        @JvmStatic
        fun q(view: View, background: Drawable?) {}
    }
}

class vc3(owner: LifecycleOwner, store: ViewModelStore)

val NavController.l: Set<Int>
    get() = emptySet()

interface IntObjectSparseArray {
    var size: Int
    val keys: IntArray
    val values: Array<Any?>
    var garbage: Boolean
}

object vo2 {
    fun f(type: x43, visited: HashSet<Any?>): Any? = null
    fun k(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope
}

abstract class y01 : DataBinderMapper() {
    abstract fun a(): List<DataBinderMapper>
    abstract fun b(component: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding?
    abstract fun c(component: DataBindingComponent?, view: Array<View>, layoutId: Int): ViewDataBinding?

    override fun collectDependencies(): List<DataBinderMapper> = a()
    override fun getDataBinder(bindingComponent: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding? =
        b(bindingComponent, view, layoutId)
    override fun getDataBinder(bindingComponent: DataBindingComponent?, views: Array<View>, layoutId: Int): ViewDataBinding? =
        c(bindingComponent, views, layoutId)
    override fun getLayoutId(tag: String?): Int = 0
    override fun convertBrIdToString(localId: Int): String? = null
}

// The array map, app ops and object helpers that unnamed/BrowserUtils.kt names.
interface hq {
    var c: IntArray
    var d: Array<Any?>
    val e: Int
}

object bp {
    fun <T> a(context: android.content.Context, serviceClass: Class<T>): T = throw UnsupportedOperationException()
    fun c(manager: android.app.AppOpsManager, op: String, packageName: String): Int = 0
    fun d(permission: String): String? = null
}

object cp {
    fun a(manager: android.app.AppOpsManager, op: String, uid: Int, packageName: String): Int = 0
    fun b(context: android.content.Context): String = throw UnsupportedOperationException()
    fun c(context: android.content.Context): android.app.AppOpsManager = throw UnsupportedOperationException()
}

object t44 {
    fun a(first: Any?, second: Any?): Boolean = false
}

// Room's query as QueryWrapper implements it: the served sqlite SupportSQLiteQuery also makes argCount abstract.
interface SupportSQLiteQuery {
    val sql: String
    fun bindTo(statement: androidx.sqlite.db.SupportSQLiteProgram)
}

// Room's invalidation tracker with the members TableInvalidationTask reads, internal or absent in the served Room.
interface InvalidationTracker {
    val database: InvalidationDatabase
    val syncer: InvalidationSyncer?
    val pendingRefresh: java.util.concurrent.atomic.AtomicBoolean
    val observerMap: Map<Any?, InvalidationObserver>
    fun isClosed(): Boolean
}

interface InvalidationDatabase {
    val closeLock: java.util.concurrent.locks.ReentrantReadWriteLock
    val openHelper: androidx.sqlite.db.SupportSQLiteOpenHelper
    fun query(query: SupportSQLiteQuery, signal: android.os.CancellationSignal?): Cursor
}

interface InvalidationSyncer {
    fun sync()
}

interface InvalidationObserver {
    fun onInvalidated(tableIds: Set<Int>)
}

interface SavedStateOwner {
    fun getLifecycle(): androidx.lifecycle.h

    fun getSavedStateRegistry(): androidx.savedstate.a
}

abstract class ViewModelExtras {
    @JvmField
    val values: MutableMap<Any?, Any?> = LinkedHashMap()
}

class MutableViewModelExtras : ViewModelExtras()

class SavedStateController(owner: SavedStateOwner) {
    lateinit var registry: androidx.savedstate.a

    fun attach() {}
}

interface LifecycleInitTask : Runnable

// Data binding's base as TextViewsBinding calls it, with the root first: no constructor of the served
// ViewDataBinding takes (root, field count, component).
abstract class ViewDataBinding(root: View, localFieldCount: Int, bindingComponent: Any?)
