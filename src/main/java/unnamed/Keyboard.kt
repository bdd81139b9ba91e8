package unnamed

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment

/**
 * Closes the soft keyboard that [view]'s window shows.
 */
fun hideKeyboard(context: Context, view: View) {
    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
}

/**
 * Does nothing if the fragment has no view or is not attached to an activity.
 */
fun Fragment.hideKeyboard() {
    val view = view ?: return
    val context = activity ?: return
    hideKeyboard(context, view)
}

fun Fragment.hideKeyboardFromFragment() = hideKeyboard()

object KeyboardUtils {
    @JvmStatic
    fun hideKeyboard(fragment: Fragment) = fragment.hideKeyboard()
}
