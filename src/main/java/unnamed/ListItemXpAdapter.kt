package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixtevik.curriculo.databinding.ListItemXpBinding

/**
 * A section editor's entries as list_item_xp rows, each with its [title] and [subtitle]; a row or
 * its options button hands its entry to [showOptions].
 */
abstract class ListItemXpAdapter : RecyclerView.Adapter<ListItemXpAdapter.ViewHolder>() {

    private var items: List<Experience> = emptyList()

    class ViewHolder(val binding: ListItemXpBinding) : RecyclerView.ViewHolder(binding.root)

    protected abstract fun title(item: Experience): String

    protected abstract fun subtitle(context: Context, item: Experience): String

    protected abstract fun showOptions(item: Experience)

    /** Entries are edited in place, so each new list rebinds every row. */
    @SuppressLint("NotifyDataSetChanged")
    protected fun showItems(list: List<Experience>) {
        items = list.toList()
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ListItemXpBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.binding.title.text = title(item)
        holder.binding.subtitle.text = subtitle(holder.itemView.context, item)
        holder.itemView.setOnClickListener { showOptions(item) }
        holder.binding.options.setOnClickListener { showOptions(item) }
    }
}
