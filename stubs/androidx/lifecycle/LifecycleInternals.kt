// Stands for the view model provider of androidx.lifecycle's internals under the minified name that
// unnamed/BrowserUtils.kt uses (`androidx.lifecycle.x`), which no served package exposes under this name.
// Only the members called.
package androidx.lifecycle

import unnamed.t51

class x(store: ViewModelStore, factory: t51) {
    fun <T> a(modelClass: Class<*>): T = throw UnsupportedOperationException()

    fun <T> b(modelClass: Class<*>, key: String): T = throw UnsupportedOperationException()
}
