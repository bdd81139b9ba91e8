/*
 * Mutable holder for one animated panel. It bundles a read-only alpha-level state, the gesture in
 * progress and an offset animation that starts at 0f.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

class AnimatedPanelState(
    val enabled: Boolean,
    stateHolder: MutableState<AlphaLevels>,
) {
    var activeGesture: GestureEvent? = null
    val stateHolder: State<AlphaLevels> = stateHolder
    val offset = Animatable(0f)
    val items = ArrayList<Any?>()
}
