/*
 * Key iterator over a HashMapBase: next reads the current entry, advances, and returns that key.
 */
package unnamed

class KeyIterator2<K : Any, V : Any>(
    map: HashMapBase<K, V>,
    iterator: Iterator<Map.Entry<K, V?>>
) : MapIteratorBase<K, V>(map, iterator), Iterator<K> {
    override fun next(): K {
        val entry = entry ?: throw IllegalStateException()
        advance()
        return entry.key
    }
}
