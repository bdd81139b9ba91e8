/*
 * Reports true only once the given Recomposer state is ShutDown.
 */
package unnamed

import androidx.compose.runtime.Recomposer

internal class RecomposerJoinPredicate {
    suspend operator fun invoke(state: Recomposer.State) : Boolean {
        return state == Recomposer.State.ShutDown
    }
}
