/*
 * FlowCollector whose collect and emit both throw NullPointerException. collect first creates a
 * ContextCollector from the caller's coroutine context and releases it in a finally block before
 * the exception propagates.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.coroutineContext

class ThrowingSuspendWrapper<T> : FlowCollector<T> {
    suspend fun collect() {
        // The collector takes the calling coroutine's context, which is why collect must be a
        // suspend function.
        val collector = ContextCollector<T>(null, coroutineContext)
        try {
            // collecting always fails; the collector is released either way
            throw NullPointerException()
        } finally {
            collector.release()
        }
    }

    override suspend fun emit(value: T) {
        throw NullPointerException()
    }
}
