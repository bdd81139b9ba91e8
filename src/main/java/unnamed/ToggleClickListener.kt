/*
 * Click listener that toggles the owner, then notifies its change listener if one is set.
 */
package unnamed

import android.view.View

class ToggleClickListener(private val spinnerToggle: ToggleOwner) : View.OnClickListener {
    override fun onClick(v: View) {
        spinnerToggle.toggle()
        spinnerToggle.changeListener?.onRemoved(spinnerToggle)
    }
}
