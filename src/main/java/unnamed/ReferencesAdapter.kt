package unnamed

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.ixtevik.curriculo.R
import com.ixtevik.curriculo.ui.resume.create.xp.references.ReferenceExperienceActivity

/**
 * Rows of the resume's references (name; company and e-mail); a row or its options button opens
 * the screen's edit/delete options. The list shows no ads; ads is the screen's ad handle.
 */
class ReferencesAdapter(
    private val activity: ReferenceExperienceActivity,
    private val ads: AdsInstance
) : RecyclerView.Adapter<ReferencesAdapter.ViewHolder>() {

    private var items: List<Experience> = emptyList()

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: AppCompatTextView = view.findViewById(R.id.title)
        val subtitle: AppCompatTextView = view.findViewById(R.id.subtitle)
        val options: View = view.findViewById(R.id.options)
    }

    /** Entries are edited in place, so each new list rebinds every row. */
    @SuppressLint("NotifyDataSetChanged")
    fun setItems(list: List<Experience>) {
        items = list.toList()
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_xp, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.title.text = item.referenceName
        holder.subtitle.text = listOf(item.referenceCompany, item.referenceEmail).filter { it.isNotBlank() }.joinToString(" · ")
        holder.itemView.setOnClickListener { activity.showOptions(item) }
        holder.options.setOnClickListener { activity.showOptions(item) }
    }
}
