/*
 * Holds one segment of a buffered channel's cells and handles cancellation of a waiter parked in
 * one of them. Each cell takes two adjacent slots of one atomic array: the element at an even
 * position and its state at the next odd one, reached through getState, casState, setState and
 * clearElement. cancelCell moves a waiting cell to an interrupted state, clears its element, runs
 * cleanupCell and, for a sender, passes the dropped element to the channel's undelivered-element
 * handler.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReferenceArray
import kotlin.coroutines.CoroutineContext

@Suppress("UNCHECKED_CAST")
internal class ChannelSegment<E>(id: Long, prev: ChannelSegment<E>?, @JvmField val channel: BufferedChannel<E>?, pointers: Int) :
    Segment<ChannelSegment<E>>(id, prev, pointers) {
    override val maxSlots: Int get() = ChannelSymbols.SEGMENT_SIZE
    /**
     * Twice SEGMENT_SIZE slots: cell i keeps its element at 2*i and its state at 2*i+1.
     */
    val cells = AtomicReferenceArray<Any?>(ChannelSymbols.SEGMENT_SIZE * 2)
    override fun cancelCell(index: Int, context: CoroutineContext) {
        var i = index
        // Sender cancellations arrive offset by SEGMENT_SIZE; for example SEGMENT_SIZE + 3 means a
        // sender in cell 3, with its element at slot 6 and its state at slot 7.
        val isSender = i >= ChannelSymbols.SEGMENT_SIZE
        if (isSender) i -= ChannelSymbols.SEGMENT_SIZE
        // The element is read once before the loop, so the handler gets the value seen before
        // clearElement nulls the slot.
        val element = cells[i * 2]
        while (true) { // CAS loop
            val state: Any? = getState(i)
            when {
                state is Waiter || state is ExpandBufferWaiter -> { // a waiter is still parked in the cell
                    // Only a successful CAS claims the cancellation; on failure the state changed
                    // concurrently and the loop reads it again.
                    if (casState(i, state, if (isSender) ChannelSymbols.INTERRUPTED_SEND else ChannelSymbols.INTERRUPTED_RCV)) {
                        clearElement(i)
                        // cleanupCell receives !isSender, so only a cancelled receiver waits on
                        // the expand-buffer progress before the segment removal.
                        cleanupCell(i, !isSender)
                        if (isSender) {
                            // Exceptions thrown by the handler are caught and reported to the
                            // given context instead of propagating out of cancelCell.
                            channel!!.onUndeliveredElement?.let { handler ->
                                callUndeliveredElementCatchingException(handler, element as E, null)?.let { handleCoroutineException(context, it) }
                            }
                        }
                        return
                    }
                }
                // When the cell is already interrupted, only the element slot is cleared and the
                // handler runs for senders; this branch does not call cleanupCell.
                state === ChannelSymbols.INTERRUPTED_SEND -> { // sender already interrupted
                    clearElement(i)
                    if (isSender) {
                        channel!!.onUndeliveredElement?.let { handler ->
                            callUndeliveredElementCatchingException(handler, element as E, null)?.let { handleCoroutineException(context, it) }
                        }
                    }
                    return
                }
                state === ChannelSymbols.INTERRUPTED_RCV -> { // receiver already interrupted
                    clearElement(i)
                    if (isSender) {
                        channel!!.onUndeliveredElement?.let { handler ->
                            callUndeliveredElementCatchingException(handler, element as E, null)?.let { handleCoroutineException(context, it) }
                        }
                    }
                    return
                }
                // Retries at once, without yielding, until the concurrent resumer writes a
                // different state.
                state === ChannelSymbols.RESUMING_BY_EB || state === ChannelSymbols.RESUMING_BY_RCV -> { // being resumed concurrently
                    continue // retry until the resumption completes
                }
                state === ChannelSymbols.DONE_RCV || state === ChannelSymbols.BUFFERED -> {
                    return // nothing left to cancel
                }
                state === ChannelSymbols.CHANNEL_CLOSED -> { // already closed
                    return
                }
                else -> error("unexpected state: $state")
            }
        }
    }

    /**
     * Compare-and-set on the state slot of cell index; returns whether the swap happened.
     */
    fun casState(index: Int, from: Any?, to: Any?) = cells.compareAndSet(index * 2 + 1, from, to)
    // Clears the element slot
    fun clearElement(index: Int) {
        // lazySet is an ordered write without a full fence, so other threads may see the null
        // slightly later.
        cells.lazySet(index * 2, null)
    }

    /**
     * Reads the state slot of cell index.
     */
    fun getState(index: Int): Any? = cells[index * 2 + 1]

    /*
     * For a cancelled receiver, waits until the channel's expand-buffer procedure has
     * passed this cell, then marks the slot as cleaned.
     */
    fun cleanupCell(index: Int, isReceiver: Boolean) {
        if (isReceiver) {
            val c = channel!!
            // Position of this cell across all segments, compared with the channel's buffer-end
            // counter.
            val globalIndex = id * ChannelSymbols.SEGMENT_SIZE + index
            // Rendezvous and unlimited channels skip the wait; otherwise the thread spins until
            // the buffer end is past globalIndex.
            if (!c.isRendezvousOrUnlimited()) {
                // spin until the buffer end moves past this cell
                while (c.bufferEndCounter() <= globalIndex) {}
                // The masks below treat the low 62 bits as the completed expand-buffer count and
                // bit 62 as the pause flag.
                val updater = BufferedChannel.completedExpandBuffersAndPauseFlag
                var completed = false
                // A bounded number of fast checks first: done when the completed count equals the
                // buffer end and the buffer end did not move during the check.
                for (attempt in 0 until ChannelSymbols.EXPAND_BUFFER_COMPLETION_WAIT_ITERATIONS) {
                    val bufferEnd = c.bufferEndCounter()
                    if (bufferEnd == (updater.get(c) and 0x3fffffffffffffffL) && bufferEnd == c.bufferEndCounter()) {
                        completed = true
                        break
                    }
                }
                // If the fast checks fail, a CAS loop sets the pause flag while keeping the count,
                // and the same check then repeats with no bound.
                if (!completed) {
                    // set the pause flag (bit 62) while keeping the completed counter
                    var current: Long
                    do {
                        current = updater.get(c)
                    } while (!updater.compareAndSet(c, current, 0x4000000000000000L + (current and 0x3fffffffffffffffL)))
                    while (true) {
                        val bufferEnd = c.bufferEndCounter()
                        val flagged = updater.get(c)
                        val completedCount = flagged and 0x3fffffffffffffffL
                        val paused = (flagged and 0x4000000000000000L) != 0L
                        // On a stable match another CAS loop clears the pause flag, keeping the
                        // count, and the wait ends.
                        if (bufferEnd == completedCount && bufferEnd == c.bufferEndCounter()) {
                            // clear the pause flag
                            do {
                                current = updater.get(c)
                            } while (!updater.compareAndSet(c, current, current and 0x3fffffffffffffffL))
                            break
                        }
                        if (!paused) {
                            // Sets the flag again if it was cleared meanwhile; a failed CAS is
                            // ignored because the loop reads both counters again.
                            updater.compareAndSet(c, flagged, completedCount + 0x4000000000000000L)
                        }
                    }
                }
            }
        }
        // Runs for senders and receivers alike, after any wait above.
        remove() // decrement pointers counter, remove the segment physically
    }

    fun setState(index: Int, new: Symbol) {
        // Volatile write of a state symbol, with no check of the previous state.
        cells[index * 2 + 1] = new
    }
}
