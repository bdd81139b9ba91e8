// Stands for a graphics layer helper of Compose's internals under the minified name that unnamed/BrowserUtils.kt
// uses (`androidx.compose.ui.graphics.a`), which no served package exposes under this name. Only the member called.
package androidx.compose.ui.graphics

import unnamed.hr3

object a {
    fun b(modifier: hr3, scaleX: Float, scaleY: Float, alpha: Float, shape: Shape, clip: Boolean, mask: Int): hr3 =
        throw UnsupportedOperationException()
}
