/*
 * Adapts a MeasureLayoutRunner to LayoutPolicy. The runner returns the size packed into one Long,
 * which is unpacked into width and height. The resulting layout has no alignment lines, and its
 * placement step hands the same measurables back to placeChildren.
 */
package unnamed

class MeasurePolicyImpl(
    private val intrinsicsState: MutableValueHolder,
    private val measurePolicy: MeasureLayoutRunner,
    private val density: DensityHolder,
    private val lastState: MutableValueHolder
) : LayoutPolicy {
    override fun LayoutScope.measure(measurables: List<MeasurableChild>, constraints: Long): LayoutResult {
        intrinsicsState.value
        val packedSize = measurePolicy.measureSize(
            constraints,
            layoutDirection,
            density,
            measurables
        )
        lastState.value
        val width = PackedSize.unpackWidth(packedSize)
        val height = PackedSize.unpackHeight(packedSize)
        return layout(width, height, emptyMap()) {
            measurePolicy.placeChildren(this, measurables)
        }
    }
}
