/*
 * Layout modifier node that measures its child with constraints loosened by orientation and
 * fillMax. It then sizes itself within the incoming constraints and places the child at an offset
 * that offsetBlock computes from the leftover space. orientation and offsetBlock are lateinit, so
 * both must be set before the first measure or reading them throws. Only the Int constructor
 * creates a node.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection

class SizeModifierNode : Modifier.Node, LayoutModifierNode {
    lateinit var orientation: Direction
    var fillMax: Boolean = false
    lateinit var offsetBlock: (IntSize, LayoutDirection) -> IntOffset

    constructor() : super() {
        throw NullPointerException()
    }

    constructor(ignored: Int) : super()

    /**
     * With fillMax, the maximum width becomes Int.MAX_VALUE unless the orientation is Vertical,
     * and the maximum height becomes Int.MAX_VALUE unless it is Horizontal.
     */
    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        // Determine minimum size based on orientation
        val minWidth = if (orientation != Direction.Vertical) 0 else constraints.minWidth
        // Vertical keeps only the incoming minimum width and Horizontal keeps only the minimum
        // height; any other orientation drops both minimums.
        val minHeight = if (orientation == Direction.Horizontal) constraints.minHeight else 0

        // Measure with appropriate constraints
        val placeable = measurable.measure(
            Constraints(
                minWidth = minWidth,
                maxWidth = if (orientation != Direction.Vertical && fillMax)
                    Int.MAX_VALUE else constraints.maxWidth,
                minHeight = minHeight,
                maxHeight = if (orientation == Direction.Horizontal || !fillMax)
                    constraints.maxHeight else Int.MAX_VALUE
            )
        )

        // Calculate final dimensions with constraint bounds
        val width = placeable.width.coerceIn(
            constraints.minWidth,
            constraints.maxWidth
        )
        // Both sizes are clamped back into the incoming constraints, so the child can end up
        // larger than the node. For example, Horizontal with fillMax and a width range of 0 to
        // 100, with a child 150 wide, gives a node 100 wide and a width gap of -50 passed to
        // offsetBlock.
        val height = placeable.height.coerceIn(
            constraints.minHeight,
            constraints.maxHeight
        )

        // Place the measured content
        return layout(width, height, emptyMap()) {
            // Calculate offset using the provided block
            val offset: IntOffset = offsetBlock.invoke(
                IntSize(width - placeable.width, height - placeable.height),
                layoutDirection
            )
            // Place the content at the calculated offset
            placeable.place(offset)
        }
    }
}
