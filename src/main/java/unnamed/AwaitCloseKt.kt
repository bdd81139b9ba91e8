/*
 * Suspends a producer coroutine until its channel closes, then runs a cleanup block. The check is
 * by identity, so the producer scope must itself be the current Job or it throws. The block runs
 * in finally, so it also runs on cancellation.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun awaitClose2(producer:ProducerScope<*>, block: () -> Unit) {
    if (coroutineContext[Job] !== producer) {
        throw IllegalStateException("awaitClose() can only be invoked from the producer context".toString())
    } else {
        try {
            suspendCancellableCoroutine<Unit> { cont ->
                producer.invokeOnClose { cont.resume(Unit) }
            }
        } finally {
            block()
        }
    }

}
