package unnamed

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.enableEdgeToEdge

object ActivityUtils {
    /**
     * Window set-up of the splash: drawn edge to edge, under the system bars.
     */
    fun setupActivity(activity: ComponentActivity) {
        activity.enableEdgeToEdge()
    }

    /**
     * Opens the link in whatever app handles it; from API 30 apps can't be queried first, so a
     * link that nothing handles is only logged.
     */
    fun openLink(activity: Activity, link: String) {
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        } catch (e: ActivityNotFoundException) {
            AdsLogger.error("IRAds_ActivityUtils", "No app opens $link")
        }
    }
}
