package unnamed

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * Indentation of the first line and of the remaining lines of a paragraph.
 *
 * @param firstLine A first line indentation, in [TextUnit].
 *
 * @param restLine A rest lines indentation, in [TextUnit].
 */
data class TextIndent(
    val firstLine: TextUnit,
    val restLine: TextUnit
) {
    /**
     * Shared instance, used when a paragraph style leaves its indent unset.
     */
    companion object {
        /** No indents for either line. */
        @JvmField
        val None = TextIndent(0.sp, 0.sp)
    }
}
