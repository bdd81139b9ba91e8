/*
 * Shows each CustomSection as one switch row, diffing submitted lists with CustomSectionAdapter's
 * callback. Toggling a switch writes enabled straight into that section object instead of
 * submitting a new list.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.switchmaterial.SwitchMaterial
import com.ixtevik.curriculo.R

/**
 * The custom sections on the customize screen, one switch each that turns the section on or off.
 */
class SectionsAdapter : ListAdapter<CustomSection, SectionsAdapter.ViewHolder>(CustomSectionAdapter.DIFF_CALLBACK) {

    class ViewHolder(val switch: SwitchMaterial) : RecyclerView.ViewHolder(switch)

    /**
     * The cast requires the layout's root view to be a SwitchMaterial.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.list_item_enable_section, parent, false) as SwitchMaterial
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val section = getItem(position)
        /**
         * A recycled holder still has the previous section's listener, so it is cleared before
         * isChecked is set, or that section would be changed.
         */
        holder.switch.setOnCheckedChangeListener(null)
        holder.switch.text = section.name
        holder.switch.isChecked = section.enabled
        /**
         * The item is changed in place, so the adapter is not told and no rebind follows.
         */
        holder.switch.setOnCheckedChangeListener { _, checked -> section.enabled = checked }
    }
}
