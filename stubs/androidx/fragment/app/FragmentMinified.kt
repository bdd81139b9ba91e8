// Stands for the minified runnable `c` that the app's build placed in androidx.fragment.app (no served fragment
// library has it), as unnamed/SectionsClickListener.java posts it; it does nothing.
package androidx.fragment.app

class c(type: Int, target: Any?, loader: Any?, binding: Any?) : Runnable {
    override fun run() {}
}
