/*
 * Measure node that fixes its child's size to aspectRatio times the incoming maximum, on each
 * bounded axis that direction permits, clamped between the incoming minimum and maximum. A null
 * direction fixes both axes, Vertical leaves width free and Horizontal leaves height free, while
 * unbounded axes pass through unchanged. The layout takes the child's measured size and places the
 * child at the origin.
 */
package unnamed

class AspectRatioModifierNode : UiModifier.Node(), MeasuringNode {
    var direction: Direction? = null
    var aspectRatio: Float = 0f

    override fun measure(scope: MeasureScope, measurable: Measurable, constraints: Long): MeasureResult {
        val minWidth: Int
        val maxWidth: Int
        // Example: min 0, max 400 and aspectRatio 0.5 give 200 as both width bounds; a ratio of
        // 1.5 gives 600, which is clamped to 400.
        if (Constraints.hasBoundedWidth(constraints) && direction != Direction.Vertical) {
            minWidth = RangeHelper.coerceIn(
                MathHelper.roundToInt(Constraints.maxWidth(constraints) * aspectRatio),
                Constraints.minWidth(constraints),
                Constraints.maxWidth(constraints)
            )
            maxWidth = minWidth
        } else {
            minWidth = Constraints.minWidth(constraints)
            maxWidth = Constraints.maxWidth(constraints)
        }
        val minHeight: Int
        val maxHeight: Int
        // Same rule for height; here Horizontal is the direction that keeps this axis from being
        // fixed by the ratio.
        if (Constraints.hasBoundedHeight(constraints) && direction != Direction.Horizontal) {
            minHeight = RangeHelper.coerceIn(
                MathHelper.roundToInt(Constraints.maxHeight(constraints) * aspectRatio),
                Constraints.minHeight(constraints),
                Constraints.maxHeight(constraints)
            )
            maxHeight = minHeight
        } else {
            minHeight = Constraints.minHeight(constraints)
            maxHeight = Constraints.maxHeight(constraints)
        }
        val bg = measurable.measure(ConstraintsFactory.create(minWidth, maxWidth, minHeight, maxHeight))
        return scope.layout(bg.measuredWidth, bg.measuredHeight, emptyMap()) {
            Placeable.Placement.placeAt(it, bg, 0, 0)
        }
    }
}
