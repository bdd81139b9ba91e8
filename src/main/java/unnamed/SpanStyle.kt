package unnamed

import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextGeometricTransform
import java.lang.Float.floatToIntBits
import unnamed.TextUnits as TextUnit
import unnamed.qk0 as Color

/**
 * Styling for one span of text. Equality is split into font attributes and decoration attributes,
 * and hashCode must cover every field either group compares.
 */
class SpanStyle {
    /**
     * Not stored separately: it is always read from brushStyle, so it cannot disagree with the
     * brush.
     */
    val color: Long
        get() = brushStyle.color

    val brushStyle: BrushStyle2
    val fontSize: Long
    val fontWeight: FontWeight?
    val fontStyle: FontStyle?
    val fontSynthesis: FontSynthesis?
    val fontFamily: FontFamilies?
    val fontFeatureSettings: String?
    val letterSpacing: Long
    val baselineShift: BaselineShift?
    val textGeometricTransform: TextGeometricTransform?
    val localeList: LocaleList?
    val background: Long
    val textDecoration: TextDecoration?
    val shadow: Shadow?
    val drawStyle: DrawStyle?

    /**
     * Styling configuration for a span of text.
     *
     * @param color The foreground color for text
     * @param fontSize The size of glyphs to use when painting the text
     * @param fontWeight The typeface thickness to use when painting the text
     * @param fontStyle The typeface variant to use when drawing the letters (e.g., italic)
     * @param fontSynthesis Whether to synthesize font weight and/or style when the requested weight
     * or style cannot be found in the provided font family
     * @param fontFamily The font family to be used when rendering the text
     * @param fontFeatureSettings The advanced typography settings provided by font
     * @param letterSpacing The amount of space to add between each letter
     * @param baselineShift The amount by which to shift the baseline of the text
     * @param textGeometricTransform The geometric transformation applied to text
     * @param localeList The locale list specifying the languages and their preference order
     * @param background The background color for the text
     * @param textDecoration The decorations to paint on the text (e.g., an underline)
     * @param shadow The shadow effect applied on the text
     */
    constructor(
        color: Long = Color.g,
        fontSize: Long = TextUnit.c,
        fontWeight: FontWeight? = null,
        fontStyle: FontStyle? = null,
        fontSynthesis: FontSynthesis? = null,
        fontFamily: FontFamilies? = null,
        fontFeatureSettings: String? = null,
        letterSpacing: Long = TextUnit.c,
        baselineShift: BaselineShift? = null,
        textGeometricTransform: TextGeometricTransform? = null,
        localeList: LocaleList? = null,
        background: Long = Color.g,
        textDecoration: TextDecoration? = null,
        shadow: Shadow? = null,
    ) : this(
        color = color,
        fontSize = fontSize,
        fontWeight = fontWeight,
        fontStyle = fontStyle,
        fontSynthesis = fontSynthesis,
        fontFamily = fontFamily,
        fontFeatureSettings = fontFeatureSettings,
        letterSpacing = letterSpacing,
        baselineShift = baselineShift,
        textGeometricTransform = textGeometricTransform,
        localeList = localeList,
        background = background,
        textDecoration = textDecoration,
        shadow = shadow,
        drawStyle = null,
    )

    /**
     * Creates a style whose foreground is [color]; an unspecified color leaves the
     * foreground unspecified.
     */
    constructor(
        color: Long,
        fontSize: Long,
        fontWeight: FontWeight?,
        fontStyle: FontStyle?,
        fontSynthesis: FontSynthesis?,
        fontFamily: FontFamilies?,
        fontFeatureSettings: String?,
        letterSpacing: Long,
        baselineShift: BaselineShift?,
        textGeometricTransform: TextGeometricTransform?,
        localeList: LocaleList?,
        background: Long,
        textDecoration: TextDecoration?,
        shadow: Shadow?,
        drawStyle: DrawStyle?,
    ) : this(
        brushStyle = if (color != Color.g) {
            // Any color other than Color.g, the default, is wrapped into a brush style by hm0.
            hm0(color)
        } else {
            // Color.g maps to the shared Unspecified brush style, not through hm0.
            BrushStyle2.Unspecified
        },
        fontSize = fontSize,
        fontWeight = fontWeight,
        fontStyle = fontStyle,
        fontSynthesis = fontSynthesis,
        fontFamily = fontFamily,
        fontFeatureSettings = fontFeatureSettings,
        letterSpacing = letterSpacing,
        baselineShift = baselineShift,
        textGeometricTransform = textGeometricTransform,
        localeList = localeList,
        background = background,
        textDecoration = textDecoration,
        shadow = shadow,
        drawStyle = drawStyle
    )

    /**
     * Stores every argument as given with no checks or defaults. The other constructors all end
     * here.
     */
    constructor(
        brushStyle: BrushStyle2,
        fontSize: Long,
        fontWeight: FontWeight?,
        fontStyle: FontStyle?,
        fontSynthesis: FontSynthesis?,
        fontFamily: FontFamilies?,
        fontFeatureSettings: String?,
        letterSpacing: Long,
        baselineShift: BaselineShift?,
        textGeometricTransform: TextGeometricTransform?,
        localeList: LocaleList?,
        background: Long,
        textDecoration: TextDecoration?,
        shadow: Shadow?,
        drawStyle: DrawStyle?,
    ) {
        this.brushStyle = brushStyle
        this.fontSize = fontSize
        this.fontWeight = fontWeight
        this.fontStyle = fontStyle
        this.fontSynthesis = fontSynthesis
        this.fontFamily = fontFamily
        this.fontFeatureSettings = fontFeatureSettings
        this.letterSpacing = letterSpacing
        this.baselineShift = baselineShift
        this.textGeometricTransform = textGeometricTransform
        this.localeList = localeList
        this.background = background
        this.textDecoration = textDecoration
        this.shadow = shadow
        this.drawStyle = drawStyle
    }

    /**
     * Check if both [SpanStyle]s have the same `fontSize`, `fontWeight`, `fontStyle`,
     * `fontSynthesis`, `fontFamily`, `fontFeatureSettings`, `letterSpacing`, `baselineShift`,
     * `textGeometricTransform`, `localeList`, and `background`.
     */
    fun hasSameFontAttributes(other: SpanStyle): Boolean {
        // Same instance always matches, so the field checks are skipped.
        if (this === other) return true

        // Sizes and spacing are packed Long values, so they are compared through TextUnit.b rather
        // than ==.
        if (!TextUnit.b(fontSize, other.fontSize)) return false
        if (fontWeight != other.fontWeight) return false
        if (fontStyle != other.fontStyle) return false
        if (fontSynthesis != other.fontSynthesis) return false
        if (fontFamily != other.fontFamily) return false
        if (fontFeatureSettings != other.fontFeatureSettings) return false
        if (!TextUnit.b(letterSpacing, other.letterSpacing)) return false
        if (baselineShift != other.baselineShift) return false
        if (textGeometricTransform != other.textGeometricTransform) return false
        if (localeList != other.localeList) return false
        // Background is compared through Color.d, matching how sizes use TextUnit.b.
        if (!Color.d(background, other.background)) return false
        return true
    }

    /**
     * Check if both [SpanStyle]s have the same foreground style, `textDecoration`,
     * `shadow`, and `drawStyle`.
     */
    fun hasSameDecorationAttributes(other: SpanStyle): Boolean {
        // The whole brush style is compared at once, so color, brush and alpha must all match.
        if (this.brushStyle != other.brushStyle) return false
        if (textDecoration != other.textDecoration) return false
        if (shadow != other.shadow) return false
        if (drawStyle != other.drawStyle) return false
        return true
    }

    /**
     * Returns this [SpanStyle] with [other]'s style properties merged into it,
     * or this [SpanStyle] when [other] is null.
     *
     * @param other The other [SpanStyle] to be merged into this one
     */
    fun merge(other: SpanStyle?): SpanStyle {
        // A null other returns this same instance, not a copy.
        if (other == null) return this
        // Every property of other is passed through, including unset ones; which value wins is
        // decided by the merger.
        return TextStyleMerger2.merge(
            this,
            other.brushStyle.color,
            other.brushStyle.brush,
            other.brushStyle.alpha,
            other.fontSize,
            other.fontWeight,
            other.fontStyle,
            other.fontSynthesis,
            other.fontFamily,
            other.fontFeatureSettings,
            other.letterSpacing,
            other.baselineShift,
            other.textGeometricTransform,
            other.localeList,
            other.background,
            other.textDecoration,
            other.shadow,
            other.drawStyle
        )
    }

    /**
     * Equals comparison for SpanStyle.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SpanStyle) {
            return false
        }

        // Two styles are equal only when both attribute groups match. A field added to either
        // group must also be added to hashCode.
        return this.hasSameFontAttributes(other) && this.hasSameDecorationAttributes(other)
    }

    /**
     * Overridden hashcode for SpanStyle
     */
    override fun hashCode(): Int {
        // Color, brush and alpha are hashed separately, although equality compares them together
        // as brushStyle.
        var result = LongHash.hash(color)
        result = 31 * result + (brushStyle.brush?.hashCode() ?: 0)
        // Alpha contributes its raw float bit pattern.
        result = 31 * result + floatToIntBits(brushStyle.alpha)
        result = 31 * result + TextUnit.e(fontSize)
        // Only weight, value and mask are hashed for these types, so equal instances must agree on
        // those fields.
        result = 31 * result + (fontWeight?.let { it.weight } ?: 0)
        result = 31 * result + (fontStyle?.let { it.value } ?: 0)
        result = 31 * result + (fontSynthesis?.let { it.value } ?: 0)
        result = 31 * result + (fontFamily?.hashCode() ?: 0)
        result = 31 * result + (fontFeatureSettings?.hashCode() ?: 0)
        result = 31 * result + TextUnit.e(letterSpacing)
        result = 31 * result + (baselineShift?.let { floatToIntBits(it.multiplier) } ?: 0)
        result = 31 * result + (textGeometricTransform?.hashCode() ?: 0)
        result = 31 * result + (localeList?.hashCode() ?: 0)
        // the combined value already carries the next factor of 31
        result = HashCombiner.combine(background, 31 * result, 31)
        result += (textDecoration?.let { it.mask } ?: 0)
        result = 31 * result + (shadow?.hashCode() ?: 0)
        // there is no platform style, so it adds nothing but its factor
        result = 31 * result
        result = 31 * result + (drawStyle?.hashCode() ?: 0)
        return result
    }

    /**
     * Returns a string representation of the object.
     */
    override fun toString(): String {
        // platformStyle is always printed as null because this class has no such field.
        return "SpanStyle(" +
            "color=${Color.j(color)}, " +
            "brush=${brushStyle.brush}, " +
            "alpha=${brushStyle.alpha}, " +
            "fontSize=${TextUnit.f(fontSize)}, " +
            "fontWeight=$fontWeight, " +
            "fontStyle=$fontStyle, " +
            "fontSynthesis=$fontSynthesis, " +
            "fontFamily=$fontFamily, " +
            "fontFeatureSettings=$fontFeatureSettings, " +
            "letterSpacing=${TextUnit.f(letterSpacing)}, " +
            "baselineShift=$baselineShift, " +
            "textGeometricTransform=$textGeometricTransform, " +
            "localeList=$localeList, " +
            "background=${Color.j(background)}, " +
            "textDecoration=$textDecoration, " +
            "shadow=$shadow, " +
            "platformStyle=null, " +
            "drawStyle=$drawStyle" +
            ")"
    }
}
