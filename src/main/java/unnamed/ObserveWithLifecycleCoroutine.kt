/*
 * Collects a flow only while the owner's lifecycle is at least minState, and runs block for each
 * value. flowWithLifecycle cancels the upstream collection when the lifecycle drops below minState
 * and restarts it when the state is reached again. invoke suspends until the collection ends.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ObserveWithLifecycleCoroutine<T>(
    private val flow: Flow<T>,
    private val owner: LifecycleOwner,
    private val minState: Lifecycle.State,
    private val block: suspend (T) -> Unit
) {
    suspend operator fun invoke() {
        val lifecycle = owner.lifecycle
        val lifecycleFlow = flow.flowWithLifecycle(lifecycle, minState)
        lifecycleFlow.collect(ActionCollector(block))
    }

    /**
     * Adapts the suspend lambda to FlowCollector so each emitted value goes straight to block.
     */
    private class ActionCollector<T>(private val block: suspend (T) -> Unit) :
        FlowCollector<T> {
        override suspend fun emit(value: T) {
            return block(value)
        }
    }
}
