/*
 * Returns a view's parent when that parent is a View, and null otherwise.
 */
package unnamed

import android.view.View

object ParentViewGetter : (View) -> View? {
    override fun invoke(view: View): View? {
        val parent = view.parent
        return if (parent is View) parent else null
    }
}
