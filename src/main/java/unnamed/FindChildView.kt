package unnamed

import android.view.View
import androidx.viewbinding.ViewBindings

/** The first child subtree's view with [id], as view binding looks it up (the arguments the other way round). */
fun findChildViewById(id: Int, view: View?): View? = ViewBindings.findChildViewById(view, id)
