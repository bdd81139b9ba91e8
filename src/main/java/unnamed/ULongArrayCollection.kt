/*
 * Wraps a LongArray as a read-only Collection of LongUtils, comparing each element through its
 * value field. Membership checks scan the array linearly, and the iterator wraps each long in a
 * new LongUtils as it goes, so the array is never converted up front.
 */
package unnamed

@JvmInline
value class ULongArrayCollection(
    val storage: LongArray
) : Collection<LongUtils> {
    override val size: Int
        get() = storage.size

    override fun isEmpty(): kotlin.Boolean = storage.isEmpty()
    override fun contains(element: LongUtils): kotlin.Boolean = storage.contains(element.value)
    override fun iterator(): Iterator<LongUtils> = ULongArrayIterator(storage)
    override fun containsAll(elements: kotlin.collections.Collection<LongUtils>): kotlin.Boolean {
        // Casting to Collection<*> lets entries of any runtime type be tested; any entry that is
        // not a LongUtils makes the result false, and an empty argument yields true.
        return (elements as Collection<*>).all { it is LongUtils && storage.contains(it.value) }
    }

    override fun toString(): String {
        return "ULongArray(storage=${storage.contentToString()})"
    }

    /**
     * An iterator over the stored values.
     */
    class ULongArrayIterator(private val array: LongArray) : Iterator<LongUtils> {
        private var index = 0
        override fun hasNext(): kotlin.Boolean = index < array.size
        override fun next(): LongUtils {
            // Past the end the exception message is the current index, for example "3" for a
            // three-element array.
            if (index >= array.size) throw NoSuchElementException(index.toString())
            return LongUtils(array[index++])
        }
    }
}
