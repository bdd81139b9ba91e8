package unnamed

import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView

/**
 * Gives a section block its layout params and orientation and returns a new text view for it.
 */
object TextViewFactory {
    fun createTextView(layout: LinearLayout, params: ViewGroup.LayoutParams, orientation: Int, context: Context): AppCompatTextView {
        layout.layoutParams = params
        layout.orientation = orientation
        return AppCompatTextView(context)
    }
}

/**
 * Sets a text view's size in a linear layout and its text size in [unit].
 */
object TextViewSetup {
    fun setSizeAndLayout(width: Int, height: Int, view: AppCompatTextView, unit: Int, size: Float) {
        view.layoutParams = LinearLayout.LayoutParams(width, height)
        view.setTextSize(unit, size)
    }
}
