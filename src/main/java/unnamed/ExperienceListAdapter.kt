package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ixtevik.curriculo.R

/**
 * A section's entries as list_item_experience rows (name, detail such as the level, period); a tap
 * on a row hands a copy of its entry to [onOptions].
 */
open class ExperienceListAdapter(private val onOptions: (Experience) -> Unit) :
    ListAdapter<Experience, ExperienceListAdapter.RowHolder>(RoomIdDiff) {

    class RowHolder(view: View) : RecyclerView.ViewHolder(view) {
        val role: AppCompatTextView = view.findViewById(R.id.roleText)
        val detail: AppCompatTextView = view.findViewById(R.id.detailText)
        val period: AppCompatTextView = view.findViewById(R.id.periodText)
    }

    private object RoomIdDiff : DiffUtil.ItemCallback<Experience>() {
        override fun areItemsTheSame(oldItem: Experience, newItem: Experience) = oldItem.roomId == newItem.roomId

        override fun areContentsTheSame(oldItem: Experience, newItem: Experience) = oldItem == newItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        RowHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_experience, parent, false))

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        val entry = getItem(position)
        holder.role.setRoleText(entry)
        holder.period.setPeriodText(entry)
        holder.detail.setDetailText(entry)
        // A copy goes out, so that a form editing it leaves the row's entry as shown until the
        // edited list comes back.
        holder.itemView.setOnClickListener { onOptions(entry.copy()) }
    }

    fun submit(entries: List<Experience>) = submitList(entries)
}

interface EntryOptionsListener {
    fun showOptions(entry: Experience)
}

interface SkillOptionsListener {
    fun onSkillOptions(skill: Experience)
}

/**
 * The language screen's list; [adsInstance] is the screen's ad handle.
 */
class LanguageAdapter(listener: EntryOptionsListener, val adsInstance: AdsInstance) :
    ExperienceListAdapter(listener::showOptions)

/**
 * The skills screen's list; [adsInstance] is the screen's ad handle.
 */
class SkillsAdapter(listener: SkillOptionsListener, val adsInstance: AdsInstance) :
    ExperienceListAdapter(listener::onSkillOptions)
