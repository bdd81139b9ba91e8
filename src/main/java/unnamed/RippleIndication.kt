/*
 * Supplies ripple indication for Compose content inside Android views. createInstance climbs from
 * LocalView to a ViewGroup. In edit mode it remembers an EditModeRippleInstance. Otherwise it
 * reuses the first RippleHostView child of that group, or adds one, so later calls under the same
 * group share that host.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State as DynamicValue
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView

class RippleIndication(
    bounded: Boolean,
    radius: Float,
    color: DynamicValue<Color>,
) : IndicationNodeFactory(bounded, radius, color) {
    @Composable
    override fun createInstance(
        interactionSource: InteractionSource,
        bounded: Boolean,
        radius: Float,
        color: DynamicValue<Color>,
        rippleAlpha: DynamicValue<RippleAlpha>
    ): IndicationInstance {
        // Walk up from the local view to the nearest ViewGroup that can host the ripple views.
        var parent = LocalView.current
        // If LocalView is already a ViewGroup, the loop is skipped. A parent that is not a View,
        // or null when detached, fails the require.
        while (parent !is ViewGroup) {
            val next = parent.parent
            require(next is View) { "Couldn't find a valid parent for $parent. Are you overriding LocalView and providing a View that is not attached to the view hierarchy?" }
            parent = next
        }
        return if (parent.isInEditMode) {
            remember(interactionSource, this) {
                EditModeRippleInstance(
                    bounded = bounded,
                    radius = radius,
                    color = color,
                    rippleAlpha = rippleAlpha
                )
            }
        } else {
            val rippleHostView = (0 until parent.childCount)
                .firstNotNullOfOrNull { parent.getChildAt(it) as? RippleHostView }
                ?: RippleHostView(parent.context).also {
                    parent.addView(it)
                }
            // bounded, radius and color are not keys, so changing only them keeps the existing
            // RippleNode; a different host view creates a new one.
            remember(interactionSource, this, rippleHostView) {
                RippleNode(
                    bounded = bounded,
                    radius = radius,
                    color = color,
                    rippleAlpha = rippleAlpha,
                    rippleHostView = rippleHostView
                )
            }
        }
    }

}
