package unnamed

import android.view.View
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.google.android.material.snackbar.Snackbar

/**
 * Snackbar with an icon before its text, set up through its fields and shown by make.
 */
class IconSnackbar {
    @DrawableRes
    var imageResource: Int = 0
    var text: CharSequence = ""

    /**
     * Placement; 0, the only one used, is the snackbar's own place at the bottom.
     */
    var position = 0

    private var length = Snackbar.LENGTH_SHORT

    /**
     * Takes the Snackbar lengths: -1 short, 0 long, -2 indefinite, or a time in ms.
     */
    fun setDuration(duration: Int) {
        length = duration
    }

    fun make(view: View) {
        val snackbar = Snackbar.make(view, text, length)
        snackbar.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).apply {
            setCompoundDrawablesRelativeWithIntrinsicBounds(imageResource, 0, 0, 0)
            compoundDrawablePadding = (12 * resources.displayMetrics.density).toInt()
        }
        snackbar.show()
    }
}
