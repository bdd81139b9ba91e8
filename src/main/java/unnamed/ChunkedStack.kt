package unnamed

import java.util.Arrays

/**
 * A stack of [Chunk]s whose entries are handed out one at a time, from the last entry
 * of the top chunk down to its first.
 */
class ChunkedStack<T> {
    /**
     * The number of valid entries in [indexes] and [chunks].
     */
    private var size = 0
    /**
     * For each chunk on the stack, the index of the next entry to return from it.
     */
    private var indexes = IntArray(16)
    /**
     * The chunks on the stack; entries at or below the value at the same index of [indexes] are still to be returned.
     */
    private var chunks: Array<Chunk<T>?> = arrayOfNulls(16)

    /**
     * Removes and returns the next entry of the top chunk. The chunk is dropped once its first entry has been returned.
     */
    @Suppress("UNCHECKED_CAST")
    fun pop(): T {
        check(size > 0) { "Cannot call pop() on an empty stack. Guard with a call to isNotEmpty()" }
        val i = size - 1

        // indexes[i] counts down to 0 as entries of this chunk are returned.
        val index = indexes[i]
        val chunk = chunks[i]!!

        // For example, a chunk with end 3 starts at 2, so pops return values[2], [1] and [0],
        // dropping the chunk after [0].
        if (index > 0) {
            indexes[i]--
        } else if (index == 0) {
            // The last remaining entry is being returned, so drop the chunk.
            chunks[i] = null
            size--
        }
        // chunk was read before its slot was cleared, so the last entry can still be returned.
        return chunk.values[index] as T
    }

    /**
     * Pushes a [Chunk] onto the stack; empty chunks are ignored.
     */
    fun push(chunk: Chunk<T>) {
        // Skipping empty chunks keeps pop from returning from a chunk that has nothing left.
        if (chunk.isEmpty()) {
            return
        }
        // Grow both arrays when full
        if (size >= indexes.size) {
            // Both arrays double together, 16 to 32 to 64, so each index stays aligned with its
            // chunk.
            val newSize = indexes.size * 2
            indexes = indexes.copyOf(newSize)
            chunks = chunks.copyOf(newSize)
        }

        val top = size

        // Entries are handed out from end - 1 down to 0.
        indexes[top] = chunk.end - 1
        chunks[top] = chunk

        size++
    }
}
