/*
 * Turns offsetState into a horizontal offset. The current value is rounded and packed as (x, 0),
 * so 12.6 gives (13, 0), and a NaN value fails check with an IllegalStateException.
 */
package unnamed

import kotlin.math.roundToInt

class OffsetLambda(private val offsetState: OffsetState) : OffsetScope.() -> PackedIntPair {
    override fun invoke(scope: OffsetScope): PackedIntPair = PackedIntPair(with(scope) {
        val animatedOffset = offsetState.offset

        check(!animatedOffset.current().isNaN()) {
            "The offset was read before being initialized. Did you access the offset in a phase before " +
                "layout, like effects or composition?"
        }
        LayoutHelpers.packIntPair(
            animatedOffset.current().roundToInt(),
            0
        )
    })
}
