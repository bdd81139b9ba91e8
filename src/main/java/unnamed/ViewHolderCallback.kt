package unnamed

import com.mikepenz.fastadapter.IItem

import androidx.recyclerview.widget.RecyclerView

/**
 * Callbacks run when an item's ViewHolder is bound and unbound.
 */
internal interface ViewHolderCallback<in Item : IItem<out RecyclerView.ViewHolder>> {
    /**
     * Item only bounds the type; holders arrive as plain RecyclerView.ViewHolder.
     */
    fun onBind(holder: RecyclerView.ViewHolder)

    fun onUnbind(holder: RecyclerView.ViewHolder)
}
