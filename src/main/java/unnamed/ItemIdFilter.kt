package unnamed

import androidx.recyclerview.widget.RecyclerView

/**
 * Filter items by their stable ID.
 *
 * Accepts only the item whose [ItemHolder.id] matches the specified [itemId].
 */
class ItemIdFilter(val itemId: Long) : ItemFilter<ItemHolder<out RecyclerView.ViewHolder>> {

    /**
     * Filters items based on their ID.
     *
     * @param adapter The adapter instance.
     * @param holder The item holder to filter.
     * @param position The position of the item (unused).
     * @return `true` if the item's ID matches [itemId], `false` otherwise.
     */
    override fun test(adapter: ItemAdapter, holder: ItemHolder<out RecyclerView.ViewHolder>, position: Int): Boolean {
        // Only the stable id decides; adapter and position are ignored, so a matching item is
        // accepted wherever it sits.
        return holder.id == itemId
    }
}
