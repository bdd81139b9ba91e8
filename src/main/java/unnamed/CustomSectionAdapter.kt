package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.ixtevik.curriculo.R

/**
 * Rows of the resume's custom sections; a tap opens the section in its editor through listener.
 */
class CustomSectionAdapter(val listener: CustomSectionListener) :
    ListAdapter<CustomSection, CustomSectionAdapter.ViewHolder>(DIFF_CALLBACK) {

    /**
     * When true, rows bound after submitList (the changed and the new ones) flash once.
     */
    var highlightChanges = false

    class ViewHolder(val button: MaterialButton) : RecyclerView.ViewHolder(button)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_item_custom_section, parent, false) as MaterialButton
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.button.text = item.name
        holder.button.setOnClickListener { listener.openCustomSectionEditor(item) }
        if (highlightChanges) {
            holder.button.alpha = 0.3f
            holder.button.animate().alpha(1f).setDuration(600L).start()
        }
    }

    companion object {
        @JvmField
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<CustomSection>() {
            // Sections match by id, so an edited section is updated in place.
            override fun areItemsTheSame(oldItem: CustomSection, newItem: CustomSection) =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: CustomSection, newItem: CustomSection) =
                oldItem == newItem
        }
    }
}
