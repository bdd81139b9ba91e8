/*
 * Gives keyboard hiding several entry points, each of which passes through to BrowserUtils.
 */
package unnamed

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment

/**
 * Closes the soft keyboard that [view]'s window shows.
 */
fun hideKeyboard(context: Context, view: View) = BrowserUtils.hideKeyboard(context, view)

fun Fragment.hideKeyboard() = BrowserUtils.hideKeyboardFromFragment(this)

/**
 * Another name for Fragment.hideKeyboard.
 */
fun Fragment.hideKeyboardFromFragment() = hideKeyboard()

object KeyboardUtils {
    // Lets Java call KeyboardUtils.hideKeyboard(fragment) without going through INSTANCE.
    @JvmStatic
    fun hideKeyboard(fragment: Fragment) = fragment.hideKeyboard()
}
