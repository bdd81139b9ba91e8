/*
 * Draw modifier node that paints an optional solid color and then an optional brush at the given
 * alpha across the node's bounds, clipped to painterSource, and draws the wrapped content on top.
 * The RectangleShape singleton is drawn as plain rectangles. Any other shape is turned into an
 * Outline, which is cached together with the size, layout direction and shape that produced it.
 * Later draws reuse that outline until one of those inputs changes.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.unit.LayoutDirection

internal class PainterModifierNode(
    @JvmField var painter: Brush?,
    @JvmField var alpha: Float,
    var color: Color,
    @JvmField var painterSource: Shape,
) : Modifier.Node(), DrawModifierNode {
    private var lastSize: Size? = null
    private var lastLayoutDirection: LayoutDirection? = null
    private var lastPainterContent: Outline? = null
    private var lastPainterSource: Shape? = null

    override fun ContentDrawScope.draw() {
        // Identity check: only the RectangleShape object takes this path, so any other shape, even
        // a rectangular one, is drawn through an outline.
        if (painterSource === RectangleShape) {
            // Color.Unspecified means no solid fill is drawn.
            if (color != Color.Unspecified) {
                drawRect(color = color)
            }
            painter?.let { drawRect(brush = it, alpha = alpha) }
        } else {
            // Reuse the cached outline while size, direction and shape are unchanged
            val content: Outline =
                if (size == lastSize && layoutDirection == lastLayoutDirection && lastPainterSource == painterSource) {
                    // Not null here, because lastSize and lastPainterContent are only written
                    // together below, so a matching size implies an earlier draw stored the
                    // outline.
                    lastPainterContent!!
                } else {
                    painterSource.createOutline(size, layoutDirection, this)
                }

            if (color != Color.Unspecified) {
                drawOutline(content, color = color)
            }

            painter?.let { p ->
                drawOutline(content, brush = p, alpha = alpha)
            }

            // Store the inputs that produced this outline so the next draw can reuse it.
            lastPainterContent = content
            lastSize = size
            lastLayoutDirection = layoutDirection
            lastPainterSource = painterSource
        }
        // Drawn last, so both fills sit behind the content.
        drawContent()
    }
}
