package unnamed

/**
 * Min-heap of integers with indirect handles. [keys] holds the heap ordered by the heap property, [values] holds
 * the handle of each key, and [handles] maps a handle to the index of its key in the heap. [freeHead] is the next
 * free handle that is used when pushing a new element.
 */
internal class IntHeap {
    var size = 0
    /**
     * keys, values and handles need a non-zero length before push, since growth doubles the
     * current size.
     */
    lateinit var keys: IntArray
    lateinit var values: IntArray
    lateinit var handles: IntArray
    var freeHead = 0

    /**
     * Pushes an element on the heap and returns an identifier handle associated with the value.
     *
     * @param value The integer value used as key to push to heap.
     *
     * @return the handle identifier associated to the value.
     */
    fun push(value: Int): Int {
        val nextSize = size + 1
        if (nextSize > keys.size) {
            // Doubles capacity, for example 8 slots become 16.
            val padding = keys.size * 2
            keys = keys.copyOf(padding)
            values = values.copyOf(padding)
        }
        val index = size++

        if (freeHead >= handles.size) {
            val oldSize = handles.size
            val newSize = oldSize * 2
            // Each new slot points at the next index, e.g. slot 9 holds 10, forming the
            // free-handle chain; old entries are copied over the front.
            handles = IntArray(newSize) { it + 1 }.apply {
                handles.copyInto(this)
            }
        }
        val handle = freeHead
        // A free slot stores the next free handle.
        freeHead = handles[freeHead]
        keys[index] = value
        values[index] = handle
        handles[handle] = index
        val key = keys[index]
        var i = index
        // Parent index: i = 4 gives 1, i = 2 gives 0.
        var siftUpParent = ((i + 1) shr 1) - 1
        // Stops once the parent key is not greater, so equal keys are never swapped.
        while (i > 0 && keys[siftUpParent] > key) {
            swap(siftUpParent, i)
            i = siftUpParent
            siftUpParent = ((i + 1) shr 1) - 1
        }
        return handle
    }



    private fun swap(index1: Int, index2: Int) {
        val keys = keys
        val values = values
        val handles = handles

        val key = keys[index1]
        keys[index1] = keys[index2]
        keys[index2] = key

        val value = values[index1]
        values[index1] = values[index2]
        values[index2] = value

        // Handles must follow the moved values so each handle still finds its key.
        handles[values[index1]] = index1
        handles[values[index2]] = index2
    }


}
