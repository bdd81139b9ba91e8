/*
 * Draws a surface-like Box whose background is first adjusted for absolute elevation by the
 * current elevation overlay, then clipped, colored and elevated by surfaceModifier.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.material.LocalElevationOverlay
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.semantics.isContainer
import androidx.compose.ui.semantics.semantics

@Composable
internal fun ComposableBoxContent(
    modifier: Modifier,
    shape: Shape,
    backgroundColor: Color,
    absoluteElevation: Float,
    elevation: Float,
    content: @Composable () -> Unit
) {
    val surfaceColor = elevatedSurfaceColor(
        backgroundColor,
        LocalElevationOverlay.current,
        absoluteElevation
    )
    Box(
        modifier = surfaceModifier(modifier, shape, surfaceColor, elevation)
            .semantics(mergeDescendants = false) { isContainer = true }
            .pointerInput(Unit) {},
        propagateMinConstraints = true,
        content = { content() }
    )
}
