package unnamed

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * A list row held by its binding; T is the type of the list's items.
 */
open class BindingViewHolder<T>(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)
