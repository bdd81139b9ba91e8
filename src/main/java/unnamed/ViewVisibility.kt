package unnamed

import android.view.View

/**
 * Shows or hides (GONE) a view; the screens call these under several names.
 */
fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

fun View.visible() = show()

fun View.hidden() = hide()

fun View.showView() = show()

fun View.hideView() = hide()

object ViewUtils2 {
    @JvmStatic
    fun show(view: View) = view.show()

    @JvmStatic
    fun hide(view: View) = view.hide()

    @JvmStatic
    fun setVisible(view: View, visible: Boolean) = if (visible) view.show() else view.hide()
}

typealias ViewVisibilityUtils = ViewUtils2

typealias ViewUtils = ViewUtils2
