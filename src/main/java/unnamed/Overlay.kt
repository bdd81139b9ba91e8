/*
 * Draws content for benefit with a progress provider, and reports the current progress to
 * onBrightnessChange when one is given.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
fun drawOverlay(
    benefit: Int,
    modifier: hr3 = hr3.a.a,
    onBrightnessChange: ((Float) -> Unit)? = null,
    maxWidth: Int = Int.MAX_VALUE,
    tint: nu0 = nu0.a.a,
) {
    val benefitPainter = xx4.c(ch3.e(benefit));
    val brightness =
        ie1.c(benefitPainter.value, true, iterations = maxWidth);
    // The progress provider is kept across recompositions for the same animation state.
    val progress = remember(brightness) { { brightness.i() } }
    gg3.a(
        benefitPainter.value, progress, modifier, contentScale = tint
    );
    // This runs on every recomposition, not only when the value changes.
    onBrightnessChange?.invoke(brightness.i());
}
