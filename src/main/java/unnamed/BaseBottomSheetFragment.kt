/*
 * Gives bottom sheets a shared background drawable with rounded top corners, tinted to the theme's
 * surface colour.
 */
package unnamed

import android.graphics.drawable.Drawable
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.color.MaterialColors
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel

/**
 * Bottom sheet base whose sheets paint their root with createBackground.
 */
open class BaseBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * Rounded top corners filled with the theme's surface colour.
     */
    fun createBackground(): Drawable {
        // Converts 16 dp to pixels; at density 2.0 the radius is 32 px.
        val radius = 16 * resources.displayMetrics.density
        val shape = ShapeAppearanceModel.builder()
            .setTopLeftCorner(CornerFamily.ROUNDED, radius)
            .setTopRightCorner(CornerFamily.ROUNDED, radius)
            .build()
        return MaterialShapeDrawable(shape).apply {
            // requireView throws until onCreateView has returned a view, so this method is called
            // from onViewCreated or later, as BottomSheetFragment does.
            setTint(MaterialColors.getColor(requireView(), com.google.android.material.R.attr.colorSurface))
        }
    }
}
