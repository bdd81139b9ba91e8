package unnamed

import androidx.activity.ComponentActivity
import androidx.activity.enableEdgeToEdge

/**
 * Window set-up of the start screen: drawn edge to edge, under the system bars.
 */
object ActivityConfigurator {
    fun configure(activity: ComponentActivity) {
        activity.enableEdgeToEdge()
    }
}
