/*
 * Adapts a suspending lambda to FlowCollector by passing each emitted value to it.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class LifecycleCollector<T>(val collector: suspend (T) -> Unit) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        this.collector.invoke(value)
    }
}
