/*
 * Turns hover, focus and press interactions into an animated elevation. One effect collects the
 * interaction source into a snapshot list, and the newest entry picks the pressed, hovered or
 * focused value, falling back to the default. A second effect, keyed on that target, animates a
 * remembered Animatable. Its state is returned, so callers read the animated value rather than the
 * target.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.VectorConverter
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.Dp

internal class ElevationState constructor(
    private val defaultElevation: Dp,
    private val pressedElevation: Dp,
    private val hoveredElevation: Dp,
    private val focusedElevation: Dp
) : nv1 {
    @Composable
    override fun a(interactionSource: MutableInteractionSource): State<Dp> {
        // The list holds the interactions still in progress, and its last entry decides the
        // target.
        val interactions = remember { mutableStateListOf<Interaction>() }

        // Keyed on interactionSource, so passing a different source cancels this collector and
        // starts one for the new source. Interaction types not listed here, such as drag, leave
        // the list unchanged.
        LaunchedEffect(interactionSource) {
            interactionSource.interactions.collect { interaction ->
                when (interaction) {
                    is HoverInteraction.Enter -> interactions.add(interaction)
                    is HoverInteraction.Exit -> interactions.remove(interaction.enter)
                    is FocusInteraction.Focus -> interactions.add(interaction)
                    is FocusInteraction.Unfocus -> interactions.remove(interaction.focus)
                    is PressInteraction.Press -> interactions.add(interaction)
                    is PressInteraction.Release -> interactions.remove(interaction.press)
                    is PressInteraction.Cancel -> interactions.remove(interaction.press)
                }
            }
        }

        // Because the list is snapshot state, each add or remove recomposes and recomputes the
        // target. Example: hover, then press, leaves the press last, giving pressedElevation;
        // releasing it leaves the hover last, giving hoveredElevation again.
        val interaction = interactions.lastOrNull()

        val targetElevation = when (interaction) {
            is PressInteraction.Press -> pressedElevation
            is HoverInteraction.Enter -> hoveredElevation
            is FocusInteraction.Focus -> focusedElevation
            else -> defaultElevation
        }

        // Created once with the first target, so nothing animates on first composition; later
        // targets are reached through the effect below, not by recreating it.
        val animatable = remember { Animatable(targetElevation, Dp.VectorConverter) }
        // A new target cancels the running animation, and animateTo continues from the current
        // value toward the new one.
        LaunchedEffect(targetElevation) {
            animatable.animateTo(targetElevation)
        }

        return animatable.asState()
    }
}
