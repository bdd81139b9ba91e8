/*
 * Text paint for drawing styled text. Each setter ignores null and ignores a value equal to the
 * one last applied, so repeated calls with the same style do not touch the paint again. Brush,
 * draw style, shadow and decoration are each applied separately to the paint or to its
 * PaintWrapper.
 */
package unnamed

import android.text.TextPaint
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.style.TextDecoration

internal class StyledTextPaint(
    density: Float
) : TextPaint(1) {
    init {
        this.density = density
    }

    val paintWrapper = PaintWrapper(this)

    fun applyBrush(brush: Brush?, size: Long, alpha: Float) {
        // Only a solid color that is specified, or a shader brush with a specified size, is
        // applied. A null brush clears the shader, and any other brush leaves the paint unchanged.
        if ((brush is SolidColor && brush.value != Color.Unspecified) ||
            (brush is ShaderBrush && size != Size.Unspecified)
        ) {
            // A NaN alpha keeps the paint's current alpha; any other alpha is clamped, so 1.4
            // becomes 1.
            brush.applyTo(
                if (alpha.isNaN()) paintWrapper.getAlpha() else alpha.coerceIn(0f, 1f),
                size,
                paintWrapper
            )
        } else if (brush == null) {
            paintWrapper.setShader(null)
        }
    }

    @JvmField
    var shader: DrawStyle? = null

    fun setDrawStyle(newStyle: DrawStyle?) {
        if (newStyle == null) return
        if (shader == newStyle) return
        shader = newStyle
        // Only support stroke and fill
        when {
            newStyle == Fill -> paintWrapper.setStyle(0)
            newStyle is Stroke -> {
                paintWrapper.setStyle(1)
                paintWrapper.paint.strokeWidth = newStyle.width
                paintWrapper.paint.strokeMiter = newStyle.miter
                paintWrapper.setStrokeJoin(newStyle.join)
                paintWrapper.setStrokeCap(newStyle.cap)
                // The path effect is cleared on every switch to Stroke.
                paintWrapper.paint.pathEffect = null
            }
        }
    }

    @JvmField
    var shadow: Shadow = Shadow.None

    fun setShadow(newShadow: Shadow?) {
        if (newShadow == null) return
        if (shadow == newShadow) return
        shadow = newShadow

        if (shadow == Shadow.None) {
            clearShadowLayer()
        } else {
            setShadowLayer(
                if (shadow.blurRadius == 0f) Float.MIN_VALUE
                else shadow.blurRadius,

                Offsets.getX(shadow.offset),

                Offsets.getY(shadow.offset),

                ColorConversions.toArgb(shadow.color)
            )
        }
    }

    @JvmField
    var textDecoration: TextDecoration = TextDecoration.None

    fun setTextDecoration(newTextDecoration: TextDecoration?) {
        if (newTextDecoration == null) return
        if (textDecoration == newTextDecoration) return
        textDecoration = newTextDecoration

        // Bit 1 marks underline, bit 2 marks line-through
        val decorationMask = textDecoration.mask
        // (mask or bit) == mask tests whether the bit is set: mask 3 sets both flags, mask 2 sets
        // only strike-through, because 2 or 1 is 3.
        isUnderlineText =
            (decorationMask or 1) == decorationMask
        isStrikeThruText =
            (decorationMask or 2) == decorationMask
    }
}
