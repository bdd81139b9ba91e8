package unnamed

import androidx.compose.animation.core.AnimationEndReason
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector

/**
 * Represents the result of an animation.
 *
 * @param endState The ending state of the animation.
 * @param endReason The reason why the animation ended.
 */
class AnimationResult<T, V : AnimationVector>(
    val endState: AnimationState<T, V>,
    val endReason: AnimationEndReason
) {
    /**
     * Lists the end reason before the end state.
     */
    override fun toString(): String {
        return "AnimationResult(endReason=$endReason, endState=$endState)"
    }
}
