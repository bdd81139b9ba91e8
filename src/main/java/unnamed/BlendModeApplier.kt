/*
 * Sets the paint's blend mode to whatever ee.a returns for blendMode.
 */
package unnamed

import android.graphics.Paint

object BlendModeApplier {
    fun applyBlendMode(paint: Paint, blendMode: Int) {
        paint.blendMode = ee.a(blendMode)
    }
}
