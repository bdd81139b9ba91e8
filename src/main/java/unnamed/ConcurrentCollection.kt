/*
 * Combines read-only and standard collection contracts, adding entry creation and removal.
 */
package unnamed

interface ConcurrentCollection<E> : ReadOnlyCollection<E>, Collection<E> {
    fun createEntry(config: EntryFactory.Config): CollectionEntry
    fun remove(element: Any): CollectionEntry
}
