// Stands for the internals of androidx libraries (collection, appcompat, work), package-private or minified
// there, under the names that the code uses, which no served package exposes under these names.
// Only the members that the code calls; no logic.
package unnamed

import android.app.SearchableInfo
import android.database.Cursor
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStore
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

abstract class PostMessageSession {
    lateinit var callback: PostMessageCallback
}

object LayerTypeSetter {
    fun setLayerType(layerType: Int, view: View) {}
}

object LayerTypeCompatSetter {
    fun setLayerType(layerType: Int, view: View) {}
}

object Checks {
    @JvmStatic
    fun checkNonNegative(value: Int) {}

    @JvmStatic
    fun checkArgument(expression: Boolean, errorMessage: Any?) {}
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
