package unnamed

import android.view.View
import android.view.ViewGroup

fun findChildViewById(id: Int, view: View?): View? {
    if (view !is ViewGroup) return null

    var foundView: View? = null
    for (i in 0 until view.childCount) {
        // Children are tried in index order, and the first subtree holding the id wins.
        view.getChildAt(i).findViewById<View?>(id)?.let {
            foundView = it
            return@let
        }

        foundView?.let { return it }
    }

    return null
}
