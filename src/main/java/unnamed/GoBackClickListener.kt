package unnamed

import android.app.Activity
import android.content.ContextWrapper
import android.view.View
import androidx.navigation.NavController

/**
 * A form's back button: goes to the previous step, and from the first step does what back does on
 * the screen.
 */
class GoBackClickListener(private val navController: NavController, private val id: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        if (navController.previousBackStackEntry != null) {
            navController.popBackStack()
            return
        }
        var context = view.context
        while (context !is Activity && context is ContextWrapper) context = context.baseContext
        @Suppress("DEPRECATION")
        (context as? Activity)?.onBackPressed()
    }
}
