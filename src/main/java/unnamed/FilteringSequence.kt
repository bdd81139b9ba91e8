/*
 * Wraps a sequence in a lazy takeWhile. Each iterator() call opens a fresh iterator over the
 * source and tracks three states. Both hasNext and next pull at most one element when the state is
 * unknown. next then resets the state to unknown, so the following call pulls again.
 */
package unnamed

// Yields elements until the first one that fails the predicate.
class FilteringSequence<T>(
    val sequence: Sequence<T>,
    val predicate: (T) -> Boolean
) : Sequence<T> {
    override fun iterator(): Iterator<T> = object : Iterator<T> {
        val iterator = sequence.iterator()
        var state = -1 // -1 for unknown, 0 for done, 1 for continue
        var current: T? = null

        fun advance() {
            if (iterator.hasNext()) {
                val value = iterator.next()
                if (predicate(value)) {
                    state = 1
                    current = value
                    return
                }
            }
            // This state is reached when the source runs out or the predicate fails; after that
            // the source is never read again.
            state = 0
        }

        override fun hasNext(): Boolean {
            if (state == -1) {
                advance()
            }
            return state == 1
        }

        override fun next(): T {
            if (state == -1) {
                advance()
            }
            if (state == 0) {
                throw NoSuchElementException()
            }
            val result = current as T
            current = null
            state = -1
            return result
        }
    }
}
