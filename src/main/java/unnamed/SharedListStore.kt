/*
 * Exposes ItemHolder's list through ListStore, so every instance reads and clears the same list.
 */
package unnamed

class SharedListStore : ListStore {
    override val items: java.util.ArrayList<Any>
        get() = ItemHolder.items

    override fun clearItems() {
        ItemHolder.items.clear()
    }
}
