/*
 * Lock-free queue of at most 127 tasks in a 128-slot array. offer writes at the producer index and
 * then advances it. poll claims the consumer index by compare-and-set and empties that slot.
 * pollIfMatches takes a task from a given slot only if its blocking state matches.
 * blockingTasksInBuffer counts queued tasks whose taskMode is 1; it is raised in offer and lowered
 * wherever such a task is removed. Both indices only grow and are masked to pick a slot.
 */
package unnamed

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import java.util.concurrent.atomic.AtomicReferenceArray
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

internal class TaskRingBuffer {

    @Volatile
    private var lastScheduledTask: Any? = null
    /**
     * Total number of accepted offers; only its low seven bits select a slot.
     */
    @Volatile
    private var producerIndex = 0
    @Volatile
    private var consumerIndex = 0
    /**
     * Null marks a free slot; every removal path writes null back.
     */
    val buffer = AtomicReferenceArray<Task?>(BUFFER_CAPACITY)
    @Volatile
    private var blockingTasksInBuffer = 0

    fun offer(task: Task): Task? {
        var tail = producerIndex
        var head = consumerIndex
        // Check if queue is full
        if (tail - head == BUFFER_CAPACITY - 1) return task
        // The count is raised before the task is published, so a consumer that removes it never
        // decrements ahead of this increment.
        if (task.taskContext.taskMode == 1) {
            blockingTasksInBufferUpdater.incrementAndGet(this)
        }
        // Spin until the slot has been released by a consumer
        var next = producerIndex and MASK
        var lastOffered = buffer[next]
        while (lastOffered != null) {
            Thread.yield()
            lastOffered = buffer[next]
        }
        // The task is stored before producerIndex moves, so a poll that sees the new index finds
        // the slot filled.
        buffer.lazySet(next, task) // Update element
        producerIndexUpdater.incrementAndGet(this)
        return null
    }

    fun poll(): Task? {
        while (true) {
            var head = consumerIndex
            var tail = producerIndex
            // Indices are compared by difference, so this stays correct after Int overflow wraps
            // them.
            if (tail - head == 0) return null
            // Winning the CAS reserves index head for this consumer; a losing consumer rereads
            // both indices and retries.
            if (consumerIndexUpdater.compareAndSet(this, head, head.inc())) {
                var index = head and MASK
                var element = buffer.getAndSet(index, null)
                // pollIfMatches may already have emptied this slot; the claimed index stays
                // consumed and the loop tries the next one.
                if (element == null) continue // Slot was already emptied
                if (element.taskContext.taskMode == 1) {
                    blockingTasksInBufferUpdater.decrementAndGet(this)
                }
                return element
            }
        }
    }

    fun pollIfMatches(
        withTaskFlag: Int,
        oppositeFlag: Boolean
    ): Task? {
        // withTaskFlag is used as a raw index and masked, so 130 selects slot 2.
        var index = withTaskFlag and MASK
        val element = buffer[index]
        if (element != null &&
            (element.taskContext.taskMode == 1) == oppositeFlag
        ) {
            // Retry while the slot still holds the same element
            do {
                // The CAS compares against the exact element read, so a task already taken by
                // poll, or replaced by a new offer, is left alone.
                if (buffer.compareAndSet(index, element, null)) {
                    if (oppositeFlag) {
                        blockingTasksInBufferUpdater.decrementAndGet(this)
                    }
                    // Neither index moves here; poll later skips the slot emptied by this call.
                    return element
                }
            } while (buffer[index] === element)
        }
        return null
    }

    companion object {
        /**
         * Must stay a power of two for MASK to act as a modulo.
         */
        private const val BUFFER_CAPACITY = 128
        private const val MASK = BUFFER_CAPACITY - 1

        /**
         * The updaters give CAS and atomic increments on the volatile fields, and each field name
         * string must match its declaration.
         */
        @JvmStatic
        val lastScheduledTaskUpdater: AtomicReferenceFieldUpdater<TaskRingBuffer, Any?> =
            AtomicReferenceFieldUpdater.newUpdater(TaskRingBuffer::class.java, Any::class.java, "lastScheduledTask")

        @JvmStatic
        val producerIndexUpdater: AtomicIntegerFieldUpdater<TaskRingBuffer> =
            AtomicIntegerFieldUpdater.newUpdater(TaskRingBuffer::class.java, "producerIndex")

        @JvmStatic
        val consumerIndexUpdater: AtomicIntegerFieldUpdater<TaskRingBuffer> =
            AtomicIntegerFieldUpdater.newUpdater(TaskRingBuffer::class.java, "consumerIndex")

        @JvmStatic
        val blockingTasksInBufferUpdater: AtomicIntegerFieldUpdater<TaskRingBuffer> =
            AtomicIntegerFieldUpdater.newUpdater(TaskRingBuffer::class.java, "blockingTasksInBuffer")
    }

}
