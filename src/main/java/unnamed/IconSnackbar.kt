package unnamed

import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import com.google.android.material.snackbar.Snackbar

/**
 * Snackbar with an icon before its text, set up through its fields and shown by make; the screens
 * set the same fields under other names.
 */
class IconSnackbar {
    @DrawableRes
    var imageResource: Int = 0
    var iconRes by this::imageResource
    var icon by this::imageResource

    var text: CharSequence = ""
    var message by this::text

    /**
     * Placement; 0, the only one used, is the snackbar's own place at the bottom.
     */
    var position = 0
    var variant by this::position

    /**
     * A Typeface style for the text; null keeps the snackbar's own.
     */
    var textStyle: Int? = null

    @ColorInt
    var backgroundColor: Int? = null

    private var length = Snackbar.LENGTH_SHORT

    @set:JvmName("assignDuration")
    var duration by this::length

    /**
     * Takes the Snackbar lengths: -1 short, 0 long, -2 indefinite, or a time in ms.
     */
    fun setDuration(duration: Int) {
        length = duration
    }

    fun setLength(duration: Int) = setDuration(duration)

    fun make(view: View) {
        val snackbar = Snackbar.make(view, text, length)
        backgroundColor?.let { snackbar.setBackgroundTint(it) }
        snackbar.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).apply {
            setCompoundDrawablesRelativeWithIntrinsicBounds(imageResource, 0, 0, 0)
            compoundDrawablePadding = (12 * resources.displayMetrics.density).toInt()
            textStyle?.let { setTypeface(Typeface.create(typeface, it)) }
        }
        snackbar.show()
    }

    fun show(view: View) = make(view)
}

typealias InfoBanner = IconSnackbar

typealias InformationBanner = IconSnackbar

typealias InfoAlert = IconSnackbar

typealias UndoSnackbar = IconSnackbar

typealias InfoToast = IconSnackbar
