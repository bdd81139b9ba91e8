/*
 * Gives the ListSupplier contract a way to return its items.
 */
package unnamed

interface ListProvider : ListSupplier {
    fun getItemList(): ArrayList<*>
}
