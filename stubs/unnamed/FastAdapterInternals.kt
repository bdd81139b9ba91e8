// Stands for the internals of FastAdapter (the list adapter under the navigation drawer), under the names
// that the code uses, which no served package exposes under these names.
// Only the members that the code calls; no logic.
package unnamed

import androidx.recyclerview.widget.RecyclerView

interface ItemAdapter

interface ItemHolder<VH : RecyclerView.ViewHolder> {
    val id: Long

    companion object {
        @JvmField
        val items = java.util.ArrayList<Any>()
    }
}

interface ListStore {
    val items: java.util.ArrayList<Any>
    fun clearItems()
}

interface ItemFilter<T> {
    fun test(adapter: ItemAdapter, holder: T, position: Int): Boolean
}
