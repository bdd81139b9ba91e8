/*
 * Cancellation exception that carries the aborting collector and records no stack trace.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import java.util.concurrent.CancellationException

class AbortFlowException(
    owner: OwningCollector
) : CancellationException("Flow was aborted, no more elements needed") {
    @JvmField @Transient val owner: FlowCollector<*> = owner

    /**
     * Leaving the trace empty keeps each throw cheap.
     */
    override fun fillInStackTrace(): Throwable {
        stackTrace = emptyArray()
        return this
    }
}
