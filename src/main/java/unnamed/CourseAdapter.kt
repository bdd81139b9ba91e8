package unnamed

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.ixtevik.curriculo.R
import unnamed.DateMaskTextWatcher.Companion.formatDate

/**
 * Rows of the resume's courses (course; institution, workload and conclusion when given); a row or
 * its options button opens the listener's edit/delete options. The list shows no ads; ads is the
 * screen's ad handle.
 */
class CourseAdapter(
    private val listener: ResumeEntryListener,
    private val ads: AdsInstance
) : RecyclerView.Adapter<CourseAdapter.ViewHolder>() {

    private var items: List<Experience> = emptyList()

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: AppCompatTextView = view.findViewById(R.id.title)
        val subtitle: AppCompatTextView = view.findViewById(R.id.subtitle)
        val options: View = view.findViewById(R.id.options)
    }

    /** Entries are edited in place, so each new list rebinds every row. */
    @SuppressLint("NotifyDataSetChanged")
    fun submitList(list: List<Experience>) {
        items = list.toList()
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_xp, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        val context = holder.itemView.context
        holder.title.text = item.course
        holder.subtitle.text = listOfNotNull(
            item.courseInstitution,
            item.workload?.let { context.getString(R.string.workload_hours, it) },
            item.courseConclusion?.formatDate()
        ).joinToString(" · ")
        holder.itemView.setOnClickListener { listener.showItemOptions(item) }
        holder.options.setOnClickListener { listener.showItemOptions(item) }
    }
}
