/*
 * Reports the two offsets to inspector tooling as properties named x and y.
 */
package unnamed

import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.unit.Dp

class DrawOffsetLambda(
    val offsetX: Float,
    val offsetY: Float
) : Function1<InspectorInfo, Unit> {
    override fun invoke(info: InspectorInfo) {
        // The raw floats are wrapped as Dp without any unit conversion.
        info.properties.apply {
            set("x", Dp(offsetX))
            set("y", Dp(offsetY))
        }
    }
}
