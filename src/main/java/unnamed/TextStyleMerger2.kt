/*
 * Merges override text attributes into an existing SpanStyle. merge first checks whether any given
 * attribute is set and differs from the style. If none does, it returns the same style object.
 * Otherwise it builds a new SpanStyle in which each set override wins and each unset one (null or
 * Unspecified) keeps the style's own value, with color and brush folded into one brush style
 * first.
 */
package unnamed

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.SolidColor as SolidBrush
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextGeometricTransform
import unnamed.Color as ColorKt
import unnamed.TextUnits as TextUnitKt
import unnamed.hm0 as SolidColor

object TextStyleMerger2 {

    /**
     * Defaults stored as packed Long values: a 14 sp font size and a 0 sp letter spacing.
     */
    val DefaultFontSize: Long = TextUnitKt.sp(14)
    val DefaultLetterSpacing: Long = TextUnitKt.sp(0)
    val DefaultColor: Long = ColorKt.defaultForeground
    val DefaultBackground: Long = ColorKt.defaultBackground


    /**
     * Colors and text units arrive as packed Longs and are compared with the sameColor and
     * sameTextUnit helpers rather than plain equality.
     */
    fun merge(
        style: SpanStyle, color: Long, brush: Brush?, alpha: Float, fontSize: Long,
        fontWeight: FontWeight?, fontStyle: FontStyle?, fontSynthesis: FontSynthesis?,
        fontFamily: FontFamilies?, fontFeatureSettings: String?, letterSpacing: Long,
        baselineShift: BaselineShift?, textGeometricTransform: TextGeometricTransform?,
        localeList: LocaleList?, background: Long, textDecoration: TextDecoration?,
        shadow: Shadow?, drawStyle: DrawStyle?
    ): SpanStyle {

        // Because && binds tighter than ||, each null check pairs with its own comparison. The
        // font family is compared by identity, so an equal but distinct instance still forces a
        // rebuild. Color is checked only when brush is null, and alpha only when a brush is given.
        // A null brush against a style that has a brush counts as a difference. Example: fontSize
        // 14 sp on a style already at 14 sp, with everything else null or Unspecified, returns the
        // style unchanged.
        if (
            (!fontSize.isUnspecified() && !fontSize.sameTextUnit(style.fontSize))
            || (brush == null && color != ColorKt.Unspecified &&
                    !color.sameColor(style.brushStyle.color()))
            || ((fontStyle != null) && fontStyle != style.fontStyle)
            || ((fontWeight != null) && fontWeight != style.fontWeight)
            || ((fontFamily != null) && fontFamily !== style.fontFamily)
            || (!letterSpacing.isUnspecified() && !letterSpacing.sameTextUnit(style.letterSpacing))
            || (textDecoration != null) && textDecoration != style.textDecoration
            || (brush != style.brushStyle.brush())
            || ((brush != null) && (alpha != style.brushStyle.getAlpha()))
            || ((fontSynthesis != null) && fontSynthesis != style.fontSynthesis)
            || (fontFeatureSettings != null) && fontFeatureSettings != style.fontFeatureSettings
            || baselineShift != null && baselineShift != style.baselineShift
            || textGeometricTransform != null && textGeometricTransform != style.textGeometricTransform || localeList != null && localeList != style.localeList || background != ColorKt.Unspecified && !background.sameColor(
                style.background
            ) || shadow != null && shadow != style.shadow || drawStyle != null && drawStyle != style.drawStyle
        ) {
            // The brush argument takes priority over color. With no brush, a specified color is
            // wrapped as a solid brush style, otherwise Unspecified is used, and brushStyle.merge
            // combines the result with the style's own brush.
            return SpanStyle(
                brushStyle = style.brushStyle.merge(
                    brush?.let {
                        when (it) {
                            is SolidBrush -> {
                                // NaN or an alpha of at least 1 keeps the color. Otherwise alpha
                                // scales the color's own alpha: 0.8 with alpha 0.5 gives 0.4.
                                val color = if (alpha.isNaN() || alpha >= 1f) it.color else it
                                    .color.withAlpha(it.color.alpha() * alpha)

                                if (color != ColorKt.Unspecified) SolidColor(color) else BrushStyle2.Unspecified


                            }

                            is ShaderBrush -> {
                                BrushStyle(it, alpha)
                            }

                            else -> {
                                // Any brush type other than solid or shader throws.
                                throw NoWhenBranchMatchedException()
                            }
                        }
                    } ?: if (color != ColorKt.Unspecified) SolidColor(color) else BrushStyle2.Unspecified

                ),
                fontFamily = fontFamily ?: style.fontFamily,
                fontSize = if (fontSize.isUnspecified()) style.fontSize else fontSize,
                fontWeight = fontWeight ?: style.fontWeight,
                fontStyle = fontStyle ?: style.fontStyle,
                fontSynthesis = fontSynthesis ?: style.fontSynthesis,
                fontFeatureSettings = fontFeatureSettings ?: style.fontFeatureSettings,
                letterSpacing = if (letterSpacing.isUnspecified()) style.letterSpacing else letterSpacing,
                baselineShift = baselineShift ?: style.baselineShift,
                textGeometricTransform = textGeometricTransform ?: style.textGeometricTransform,
                localeList = localeList ?: style.localeList,
                background = if (background == ColorKt.Unspecified) style.background else background,
                textDecoration = textDecoration ?: style.textDecoration,
                shadow = shadow ?: style.shadow,
                drawStyle = drawStyle ?: style.drawStyle
            )
        } else {
            // Callers may receive the very same instance they passed in.
            return style
        }
    }
}
