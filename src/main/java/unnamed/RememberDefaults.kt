/*
 * Holds a shared 15 ms float tween spec and a composable that remembers a ripple indication with
 * an unspecified color and NaN dp.
 */
package unnamed

import androidx.compose.animation.core.TweenSpec
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

object RememberDefaults {
	@JvmField
	val FLOAT_SPEC = TweenSpec<Float>(
		durationMillis = 15,
		easing = Easings.defaultEasing
	)

	@JvmStatic
	@Composable
	fun rememberNullableState(): RippleIndication {
		val colorState = rememberUpdatedState(Color.Unspecified)
		// The keys are constants, so the indication is built once per call site and survives
		// recomposition, while colorState still tracks the latest color value.
		return remember(
			true,
			Dp(Float.NaN)
		) { RippleIndication(
			true,
			Float.NaN,
			colorState
		) }
	}
}
