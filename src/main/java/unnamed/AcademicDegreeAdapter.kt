package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ixtevik.curriculo.R
import com.ixtevik.curriculo.databinding.ListItemXpBinding
import unnamed.DateMaskTextWatcher.Companion.formatDate

/**
 * The academic degree list: course, institution, and status with the conclusion date. A tap on a
 * row hands its entry to [listener].
 */
class AcademicDegreeAdapter(val listener: DegreeItemListener, val adsInstance: AdsInstance) :
    ListAdapter<Experience, AcademicDegreeAdapter.DegreeViewHolder>(DegreeDiffCallback()) {

    class DegreeDiffCallback : DiffUtil.ItemCallback<Experience>() {
        override fun areItemsTheSame(oldItem: Experience, newItem: Experience) = oldItem.roomId == newItem.roomId

        // The form edits an entry in place, so the old and new lists hold the same object and an
        // equality check could never see the edit: every submitted row is bound again.
        override fun areContentsTheSame(oldItem: Experience, newItem: Experience) = false
    }

    class DegreeViewHolder(val binding: ListItemXpBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        DegreeViewHolder(ListItemXpBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: DegreeViewHolder, position: Int) {
        val degree = getItem(position)
        val context = holder.itemView.context
        holder.binding.title.text = degree.courseName
        holder.binding.subtitle.text = degree.institutionName
        val status = when (degree.courseStatus) {
            Experience.STUDYING -> context.getString(R.string.studying)
            Experience.CONCLUDED -> context.getString(R.string.concluded)
            else -> context.getString(R.string.unfinished)
        }
        val date = degree.conclusionDate.formatDate()
        holder.binding.period.text = if (date.isEmpty()) status else "$status - $date"
        holder.binding.period.show()
        holder.itemView.setOnClickListener { listener.onItemClick(degree) }
        holder.binding.options.setOnClickListener { listener.onItemClick(degree) }
    }
}
