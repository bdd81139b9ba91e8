// Stands for the internals of Material Components (its text field helpers and shape bounds), under the names that the code uses,
// which no served package exposes under these names.
// Only the members that the code calls; a body only where a caller needs one, and then the plainest.
package unnamed

import android.graphics.RectF
import com.google.android.material.textfield.TextInputLayout

abstract class InputLayoutHolder(@JvmField val inputLayout: TextInputLayout)

object ShapeBounds {
    @JvmField
    val RECT = RectF()
}
