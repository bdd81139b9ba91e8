/*
 * Holds text layout inputs and caches a paragraph and a layout result for them. setDensity packs
 * density and font scale into lastSize, and clears both caches when that packing changes or the
 * density becomes null. layoutText builds a layout input from the current fields and wraps it with
 * the given metrics, sized from their width and height within the constraints. A non-null density
 * must be set first, since layoutText asserts it.
 */
package unnamed

import androidx.compose.ui.text.AnnotatedString as AnnotatedText
import androidx.compose.ui.text.Paragraph
import androidx.compose.ui.text.ParagraphIntrinsics
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

class ParagraphLayoutCache(
    var text: AnnotatedText,
    var style: TextStyle,
    var fontFamilyResolver: FontFamily.Resolver,
    var maxLines: Int,
    var softWrap: Boolean,
    var overflow: Int,
    var minLines: Int,
    var placeholders: List<AnnotatedText.Range<Placeholder>>?
) {
    var paragraphIntrinsics: ParagraphIntrinsics? = null

    @JvmField
    var density: Density? = null

    var cachedParagraph: Paragraph? = null

    var layoutDirection: LayoutDirection? = null

    var cachedTextLayout: TextLayoutResult? = null

    /**
     * Packed form of the current density, compared in setDensity to detect a change; it stays
     * UNSPECIFIED until a density is set.
     */
    var lastSize: Long = DensityPacking.UNSPECIFIED

    fun setDensity(newDensity: Density?) {
        val oldDensity = density
        // Density in the high 32 bits, font scale in the low 32 bits
        val sizePacked = if (newDensity != null) {
            val densityBits = newDensity.density.toBits().toLong()
            val fontScaleBits = newDensity.fontScale.toBits().toLong()
            (fontScaleBits and 0xffffffffL) or (densityBits shl 32)
        } else {
            DensityPacking.UNSPECIFIED
        }
        // With no previous density, the new one and its packing are recorded and the caches are
        // left untouched.
        if (oldDensity == null) {
            density = newDensity
            lastSize = sizePacked
            return
        }
        // A new density with equal density and font scale is ignored, so the earlier object is
        // kept along with the caches.
        if (newDensity == null || lastSize != sizePacked) {
            density = newDensity
            lastSize = sizePacked
            this.cachedParagraph = null
            this.cachedTextLayout = null
        }
    }

    fun layoutText(
        layoutDirection: LayoutDirection,
        constraints: Long,
        textLayoutResult: ParagraphMetrics,
    ): TextLayoutResult {
        // A null placeholder list is passed on as empty.
        val placeholders = placeholders ?: emptyList()
        val paragraph = TextLayoutInput(
            text,
            style,
            placeholders,
            overflow,
            softWrap,
            maxLines,
            density!!,
            layoutDirection,
            fontFamilyResolver,
            constraints,
        )
        // Width and height go through PixelRounding.ceilToInt and are packed into one size before
        // the constraints are applied.
        return TextLayoutResult(
            paragraph,
            textLayoutResult,
            ConstraintsFactory.constrain(
                constraints,
                IntSizes.pack(
                    PixelRounding.ceilToInt(textLayoutResult.width),
                    PixelRounding.ceilToInt(textLayoutResult.height),
                ),
            ),
        )
    }
}
