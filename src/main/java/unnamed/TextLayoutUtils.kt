package unnamed

import android.text.BoringLayout
import android.text.Layout
import android.text.TextDirectionHeuristic
import android.text.TextPaint
import android.text.TextUtils

object TextLayoutUtils {
    /**
     * Creates a BoringLayout instance with the given parameters
     */
    @Suppress("LongParameterList")
    fun createBoringLayout(
        text: CharSequence,
        textPaint: TextPaint,
        width: Int,
        alignment: Layout.Alignment,
        spacingMult: Float,
        spacingAdd: Float,
        metrics: BoringLayout.Metrics,
        includePad: Boolean,
        ellipsize: TextUtils.TruncateAt?,
        ellipsizedWidth: Int
    ): BoringLayout {
        return BoringLayout(
            text, textPaint, width, alignment,
            spacingMult, spacingAdd, metrics,
            includePad, ellipsize, ellipsizedWidth
        )
    }

    /**
     * Returns the BoringLayout metrics of the text, or null when the text is right-to-left
     * or not simple enough for a BoringLayout
     */
    fun createBoringMetrics(
        text: CharSequence,
        textPaint: TextPaint,
        textDir: TextDirectionHeuristic
    ): BoringLayout.Metrics? {
        // Right-to-left text always yields null. isBoring also returns null for text it cannot
        // treat as boring, so callers get null in both cases.
        return if (!textDir.isRtl(text, 0, text.length)) {
            // With null metrics, isBoring allocates a fresh Metrics object rather than filling an
            // existing one.
            BoringLayout.isBoring(text, textPaint, null)
        } else {
            null
        }
    }
}
