/*
 * Holds one collector's place in a BufferedFlow. allocate claims the slot at the flow's current
 * replayIndex and lowers the flow's minCollectorIndex when needed. free releases the slot and
 * returns whatever continuations updateCollectorIndex hands back for the released index.
 */
package unnamed

import kotlin.coroutines.Continuation
import unnamed.UntypedCancellableContinuation as CancellableContinuation

internal class BufferedFlowSlot : AbstractFlowSlot<BufferedFlow<*>>() {
    /**
     * -1 marks the slot as free; allocate refuses while it is zero or more.
     */
    var pendingId = -1L
    var holder: CancellableContinuation? = null

    override fun allocate(flow: BufferedFlow<*>): Boolean {
        return if (pendingId >= 0) {
            false
        } else {
            val id = flow.replayIndex
            if (id < flow.minCollectorIndex) {
                flow.minCollectorIndex = id
            }
            pendingId = id
            true
        }
    }

    override fun free(flow: BufferedFlow<*>): Array<Continuation<Unit>?> {
        val id = pendingId
        pendingId = -1
        holder = null
        return flow.updateCollectorIndex(id)
    }
}
