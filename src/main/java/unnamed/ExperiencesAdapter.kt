/*
 * Shows a custom section's entries from a snapshot that each submit replaces, redrawing every row.
 * Each row shows the entry's custom name and description, and only its options view reacts to
 * taps.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixtevik.curriculo.R

/** The custom section screen's name for [ExperienceListener]. */
typealias ItemOptionsListener = ExperienceListener

/**
 * The entries of a custom section: name and description, and an options button that hands the
 * entry to [listener].
 */
class ExperiencesAdapter(
    private val listener: ItemOptionsListener,
    private val adsInstance: AdsInstance,
) : RecyclerView.Adapter<ExperiencesAdapter.ViewHolder>() {

    private var items: List<Experience> = emptyList()

    /**
     * Views are found once per holder, so binding only sets the text and the click.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.xpTitle)
        val subtitle: TextView = view.findViewById(R.id.xpSubtitle)
        val options: View = view.findViewById(R.id.xpOptions)
    }

    fun submit(list: List<Experience>) {
        // toList copies, so edits to the caller's list appear only after the next submit.
        items = list.toList()
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_custom_xp, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.title.text = item.customName
        holder.subtitle.text = item.customDescription
        // Set on every bind, so a recycled row reports the entry it now shows.
        holder.options.setOnClickListener { listener.showItemOptions(item) }
    }
}
