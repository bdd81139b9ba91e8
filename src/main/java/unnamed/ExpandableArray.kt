/*
 * Sparse index-to-value store that grows its backing array by doubling and counts only occupied
 * slots in size. Iteration walks indices in ascending order and yields only non-null slots.
 */
package unnamed

class ExpandableArray<T : Any> : ArrayMapBase<T>() {
    var items = arrayOfNulls<Any?>(20)
    var size = 0

    override fun size(): Int = size

    override operator fun get(i: Int): T? = ArrayLookup.getOrNull(i, items) as T?

    override operator fun set(i: Int, value: T) {
        if (items.size <= i) {
            var newSize = items.size
            // Doubles until the index fits: setting index 50 on 20 slots grows the array to 40,
            // then to 80.
            do { newSize *= 2 } while (newSize <= i)
            items = items.copyOf(newSize)
        }
        // Only filling an empty slot raises size, so overwriting an existing value leaves the
        // count unchanged.
        if (items[i] == null) size++
        items[i] = value
    }

    override fun iterator(): Iterator<T> = object : ComputingIterator<T>() {
        var index = -1

        init {
            state = IteratorState.NotReady
        }

        // Advances to the next occupied slot, or finishes when the array is exhausted.
        override fun computeNext() {
            do {
                index++
            } while (index < items.size && items[index] == null)
            if (index >= items.size) {
                done()
            } else {
                setNext(items[index] as T)
            }
        }
    }
}
