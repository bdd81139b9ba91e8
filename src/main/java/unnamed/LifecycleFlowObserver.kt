/*
 * Collects a flow only while the owner's lifecycle is at least minState and passes each value to
 * block. observe suspends until the flow completes or its coroutine is cancelled.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LifecycleFlowObserver<T>(
    private val flow: Flow<T>,
    private val owner: LifecycleOwner,
    private val minState: Lifecycle.State,
    private val block: suspend (T) -> Unit
) {
    public suspend fun observe() {
        val lifecycle = owner.lifecycle
        flow.flowWithLifecycle(lifecycle, minState).collect(ObserveCollector(block))
    }

    /**
     * Adapts block to the kotlinx.coroutines FlowCollector that collect expects.
     */
    private class ObserveCollector<T>(private val block: suspend (T) -> Unit): FlowCollector<T> {
        override suspend fun emit(value: T) {
            block(value)
        }
    }
}
