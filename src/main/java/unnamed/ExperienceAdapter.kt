package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.ixtevik.curriculo.R

/**
 * The professional experiences of the editor's list: role, company and period; a tap asks
 * [listener] for the entry's options.
 */
class ExperienceAdapter(
    private val listener: ExperienceListener,
    adsInstance: AdsInstance
) : RecyclerView.Adapter<ExperienceAdapter.ViewHolder>() {

    private val items = arrayListOf<Experience>()

    fun updateItems(list: List<Experience>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val role: AppCompatTextView = view.findViewById(R.id.roleText)
        val detail: AppCompatTextView = view.findViewById(R.id.detailText)
        val period: AppCompatTextView = view.findViewById(R.id.periodText)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.list_item_experience, parent, false)
    )

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val xp = items[position]
        holder.role.setRoleText(xp)
        holder.detail.setDetailText(xp)
        holder.period.setPeriodText(xp)
        holder.itemView.setOnClickListener { listener.showItemOptions(xp) }
    }
}
