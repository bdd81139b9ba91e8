/*
 * Callbacks for a tracked item being added, removed, changed or deleted.
 */
package unnamed

interface ChangeListener {
    fun onAdded(item: TrackedItem)
    fun onRemoved(item: TrackedItem)
    fun onChanged(item: TrackedItem)
    fun onDeleted(item: TrackedItem)
}
