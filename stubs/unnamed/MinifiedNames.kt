// Stands for library internals under minified or other names whose library can't be told from their callers,
// which no served package exposes under these names.
// Only the members that the code calls; a body only where a caller needs one, and then the plainest.
package unnamed

import androidx.fragment.app.Fragment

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
