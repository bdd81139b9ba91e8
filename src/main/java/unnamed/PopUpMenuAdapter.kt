/*
 * RecyclerView adapter that shows each PopUpItem's text in a card and passes card clicks to
 * onItemClickListener.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.card.MaterialCardView
import com.ixtevik.curriculo.R

class PopUpMenuAdapter(val dataSet: List<PopUpItem>) :
    RecyclerView.Adapter<PopUpMenuAdapter.PopUpViewHolder>() {

    interface OnItemClickListener {
        fun onItemClick(popUpItem: PopUpItem)
    }

    /**
     * Read at click time, so it may be set after binding; while it is null, clicks do nothing.
     */
    var onItemClickListener: OnItemClickListener? = null

    inner class PopUpViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {
        val card: MaterialCardView = view.findViewById(R.id.popUpItemCard)
        val text: AppCompatTextView = view.findViewById(R.id.popUpItemText)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PopUpViewHolder {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        val view = LayoutInflater.from(parent.context)
            .inflate(
                R.layout.list_item_pop_up_menu,
                parent,
                false
            )

        return PopUpViewHolder(view)
    }

    /**
     * The list is read on each call, so its size fixes how many rows are shown.
     */
    override fun getItemCount() = dataSet.size

    override fun onBindViewHolder(holder: PopUpViewHolder, position: Int) {
        val item = dataSet[position]

        holder.text.setText(item.text)
        // Each bind replaces the click listener, so a recycled holder reports the item it
        // currently shows.
        holder.card.setOnClickListener {
            onItemClickListener?.onItemClick(item)
        }
    }
}
