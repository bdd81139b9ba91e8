package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * A mutable [ReadOnlyStore] that allows emitting new values.
 * @param T The type stored in this store.
 */
interface MutableStore<T : Any> : ReadOnlyStore<T>, FlowCollector<T> {

    /**
     * Removes [item] from the MutableStore.
     *
     * @param item The item to remove.
     */
    fun removeItem(item: T): Boolean

    /**
     * Clears all the items out of the store.
     */
    fun clear()

    /**
     * Returns a snapshot of the current state of the store.
     */
    fun getSnapshot(): Snapshot<T>
}
