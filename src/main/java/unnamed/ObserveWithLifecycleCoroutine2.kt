/*
 * Collects the flow only while the owner's lifecycle is at least minActiveState and hands each
 * value to collector through a LifecycleCollector. It suspends until collection ends.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow

suspend fun <T> Flow<T>.observeWithLifecycleCoroutine2(
    owner: LifecycleOwner,
    minActiveState: Lifecycle.State,
    collector: suspend (value: T) -> Unit
) {
    this.flowWithLifecycle(owner.lifecycle, minActiveState).collect(
        LifecycleCollector(collector)
    )
}
