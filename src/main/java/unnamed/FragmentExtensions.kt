/*
 * Provides fragment helpers for handling back presses and for showing a rotate-device hint. They
 * are exposed as static functions, and thin extension wrappers forward to them.
 */
package unnamed

import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import com.ixtevik.curriculo.R

object FragmentExtensions {
  @JvmStatic
  fun addBackCallback(fragment: Fragment, callback: (() -> Unit)?) {
    // The callback is tied to viewLifecycleOwner, so the fragment's view must already exist and
    // the callback is removed when that view is destroyed; requireActivity throws if the fragment
    // is not attached.
    fragment.requireActivity().onBackPressedDispatcher.addCallback(
      fragment.viewLifecycleOwner,
      object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
          callback?.invoke()
        }
      }
    )
  }

  @JvmStatic
  fun showRotateHint(fragment: Fragment, parentLayout: ViewGroup) {
    HintPopup().apply {
      setDuration(3000)
      message = fragment.getString(R.string.rotate_your_device_to_get_a_better_experience)
      iconRes = R.drawable.ic_rotate
      show(parentLayout)
    }
  }
}

fun Fragment.setOnBackPressed(callback: () -> Unit) = FragmentExtensions.addBackCallback(this, callback)

fun Fragment.onBackPressed(callback: () -> Unit) = FragmentExtensions.addBackCallback(this, callback)

fun Fragment.showRotateHint(parentLayout: ViewGroup) = FragmentExtensions.showRotateHint(this, parentLayout)

/** The rotate hint is an icon snackbar. */
typealias HintPopup = IconSnackbar

fun Fragment.addBackCallback(callback: () -> Unit) = FragmentExtensions.addBackCallback(this, callback)
