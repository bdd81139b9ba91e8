// Stands for the internals of AndroidX libraries (loader, navigation, collection), under the minified or other
// names that the code uses, which no served package exposes under these names.
// Only the members that the code calls; a body only where a caller needs one, and then the plainest.
package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavController

class vc3(owner: LifecycleOwner, store: ViewModelStore)

val NavController.l: Set<Int>
    get() = emptySet()

interface IntObjectSparseArray {
    var size: Int
    val keys: IntArray
    val values: Array<Any?>
    var garbage: Boolean
}
