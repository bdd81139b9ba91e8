// Stands for a size modifier of Compose's foundation layout under the minified name that unnamed/ComposeLambda.kt
// uses (`androidx.compose.foundation.layout.d`), which no served package exposes under this name. A declaration only.
package androidx.compose.foundation.layout

object d {
    fun a(width: Float, height: Float): Any? = null
}
