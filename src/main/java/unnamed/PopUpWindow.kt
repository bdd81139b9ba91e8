/*
 * Wraps a platform PopupWindow around a RecyclerView of picker items. The adapter's clicks go
 * through the mutable onItemSelected property, which is read at click time, so callers may set it
 * after the picker is built. show sizes the window to the anchor just before showing it, because
 * the anchor's width is set by layout.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.color.MaterialColors

/**
 * Drop-down picker under [anchor], as wide as it, listing [items] through PopUpMenuAdapter. A tap
 * on an item reports it to onItemSelected (the callers close the picker themselves); onDismiss
 * runs however the picker closes.
 */
class PopUpWindow(context: Context, private val anchor: View, items: List<PopUpItem>) {
    var onItemSelected: ((PopUpItem) -> Unit)? = null
    /**
     * onItemClick delegates to onItemSelected through the property reference, so setting either
     * one sets both.
     */
    var onItemClick by this::onItemSelected
    var onDismiss: (() -> Unit)? = null

    /**
     * The last argument makes the window focusable, so a touch outside it closes it and fires the
     * dismiss listener.
     */
    private val window = PopupWindow(
        RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = PopUpMenuAdapter(items).apply {
                onItemClickListener = object : PopUpMenuAdapter.OnItemClickListener {
                    override fun onItemClick(popUpItem: PopUpItem) {
                        onItemSelected?.invoke(popUpItem)
                    }
                }
            }
        },
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT,
        true
    ).apply {
        setBackgroundDrawable(ColorDrawable(MaterialColors.getColor(anchor, com.google.android.material.R.attr.colorSurface)))
        // 8 dp of elevation, converted to pixels: on a density of 2.0 this is 16 pixels.
        elevation = 8 * context.resources.displayMetrics.density
        setOnDismissListener { onDismiss?.invoke() }
    }

    fun show() {
        window.width = anchor.width
        window.showAsDropDown(anchor)
    }

    fun dismiss() = window.dismiss()
}

typealias PopUpMenu = PopUpWindow

typealias ItemListPopup = PopUpWindow

typealias CustomPopupMenu = PopUpWindow
