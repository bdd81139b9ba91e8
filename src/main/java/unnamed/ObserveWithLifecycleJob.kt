/*
 * Collects the flow only while the owner's lifecycle is at least minState and hands each value to
 * the collector. The call suspends until that collection ends.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow

suspend fun <T> observeWithLifecycle(flow: Flow<T>, owner: LifecycleOwner, minState: Lifecycle.State, collector: suspend (T) -> Unit) {
    val lifecycle = owner.lifecycle
    val lifecycleAwareFlow = flow.flowWithLifecycle(lifecycle, minState)
    val lifecycleCollector = LifecycleCollector(collector)
    lifecycleAwareFlow.collect(lifecycleCollector)
}
