/*
 * Shows professional experiences from a private list that each update replaces wholesale. It
 * reuses ExperienceListAdapter's row holder and the shared text setters.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixtevik.curriculo.R

/**
 * The professional experiences of the editor's list: role, company and period; a tap asks
 * [listener] for the entry's options.
 */
class ExperienceAdapter(
    private val listener: ExperienceListener,
    adsInstance: AdsInstance
) : RecyclerView.Adapter<ExperienceListAdapter.RowHolder>() {

    private val items = arrayListOf<Experience>()

    /**
     * Copying into items keeps later changes to the caller's list off screen. With no diff, every
     * row is rebound.
     */
    fun updateItems(list: List<Experience>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ExperienceListAdapter.RowHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.list_item_experience, parent, false)
    )

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ExperienceListAdapter.RowHolder, position: Int) {
        val xp = items[position]
        holder.role.setRoleText(xp)
        holder.detail.setDetailText(xp)
        holder.period.setPeriodText(xp)
        // The listener gets the stored entry itself, not a copy as ExperienceListAdapter hands
        // out.
        holder.itemView.setOnClickListener { listener.showItemOptions(xp) }
    }
}
