/*
 * An entry-set view over a qq5 map, whose iterator wraps the entries of c.d().c in vu5. Lookups
 * and removals go through c by key, and add and addAll only call rq5.a(). retainAll builds a
 * filtered copy of the current map and commits it in a compare-and-retry loop.
 */
package unnamed

class SnapshotEntriesSet<K, V>(map: qq5<K, V>) : gq5<K, V>(map) {

    override fun iterator(): MutableIterator<MutableMap.MutableEntry<K, V>> =
        vu5(c, c.d().c.entries.iterator())

    override fun add(element: MutableMap.MutableEntry<K, V>): Boolean = rq5.a()
    override fun addAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean =
        rq5.a()

    override fun contains(element: MutableMap.MutableEntry<K, V>): Boolean =
        c[element.key] == element.value

    override fun containsAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean =
        elements.all { contains(it) }

    /**
     * Only the key is used, so an entry whose stored value differs from this one's is removed too.
     */
    override fun remove(element: MutableMap.MutableEntry<K, V>): Boolean =
        c.remove(element.key) != null

    override fun removeAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean {
        var changed = false
        for (entry in elements) {
            if (c.remove(entry.key) != null) changed = true
        }
        return changed
    }

    override fun retainAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean {
        // If the elements repeat a key, associate keeps the last value, so only that value is
        // retained.
        val elementMap = elements.associate { it.key to it.value }
        val stateMap = c
        var changed = false
        do {
            val oldMap: xe4<K, V>?
            val modification: Int
            // Reading both under the rq5.a lock gives a map and a count taken from the same state.
            synchronized(rq5.a) {
                val current = bq5.i(stateMap.c as qq5.a<K, V>)
                oldMap = current.c
                modification = current.d
            }
            val builder = oldMap!!.j()
            // An entry survives only when both its key and its value match, so retaining (a, 1)
            // from {a=1, b=2} removes b.
            for (entry in stateMap.d) {
                if (elementMap.containsKey(entry.key) && elementMap[entry.key] == entry.value) continue
                builder.remove(entry.key)
                changed = true
            }
            val newMap = builder.build()
            if (newMap == oldMap) return changed
            val record = stateMap.c as qq5.a<K, V>
            val snapshot: wp5
            var succeeded = true
            // If the count check below fails, succeeded stays false and the whole read, filter and
            // write cycle repeats on the newer map.
            synchronized(bq5.b) {
                snapshot = bq5.j()
                val writable = bq5.w(record, stateMap, snapshot)
                synchronized(rq5.a) {
                    // Only apply the new map if no other write happened since it was read.
                    if (writable.d == modification) {
                        writable.c = newMap
                        writable.d++
                    } else {
                        succeeded = false
                    }
                }
            }
            bq5.n(snapshot, stateMap)
        } while (!succeeded)

        return changed
    }
}
