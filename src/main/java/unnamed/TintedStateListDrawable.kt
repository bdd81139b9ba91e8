/*
 * Draws one mutated drawable in every state and recolours it from a color state list whenever the
 * state changes.
 */
package unnamed

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable

class TintedStateListDrawable : StateListDrawable {
    @JvmField
    var tintList: ColorStateList? = null

    constructor(drawable: Drawable, tintList: ColorStateList?) : super() {
        // Mutating keeps the color filter from reaching other users of the same drawable state,
        // and the empty state set added after selected matches any state.
        val s = drawable.mutate()
        addState(intArrayOf(android.R.attr.state_selected), s)
        val arr = intArrayOf()
        addState(arr, s)
        this.tintList = tintList
    }

    constructor() : super()

    override fun isStateful() = true

    public override fun onStateChange(states: IntArray): Boolean {
        val list = tintList
        if (list != null) {
            // SRC_IN keeps the drawable's alpha and replaces its colour; states with no entry use
            // the list's default colour.
            setColorFilter(list.getColorForState(states, list.defaultColor), PorterDuff.Mode.SRC_IN)
        }
        return super.onStateChange(states)
    }
}
