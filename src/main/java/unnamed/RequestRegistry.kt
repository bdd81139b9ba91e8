/*
 * Keeps pending request continuations so they can be resumed or cancelled together.
 */
package unnamed

import androidx.compose.runtime.collection.MutableVector
import androidx.compose.runtime.collection.mutableVectorOf
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume

class RequestRegistry {
    val requests: MutableVector<RequestEntry> = mutableVectorOf()

    fun cancelAll(e: CancellationException) {
        // Cancelling does not remove entries here. The check below throws IllegalStateException
        // unless the entries are gone by then, so cancelAll succeeds only if cancelling removes
        // them.
        requests.map(RequestEntry::continuation).forEach {
            it.cancel(e)
        };
        if (requests.isNotEmpty()) {
            throw IllegalStateException("uncancelled requests present");
        }
    }

    fun resumeAll() {
        // Each continuation is resumed with Unit, and the list is cleared only after all have been
        // resumed.
        for (i in requests.indices) {
            requests[i].continuation.resume(Unit)
        }
        requests.clear();
    }
}
