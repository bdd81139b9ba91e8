package unnamed

import android.app.Activity
import android.content.DialogInterface

/**
 * "Update" in the necessary-update dialog: opens the app's Play Store page.
 */
class UpdateAppClickListener(private val activity: Activity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        ActivityUtils.openLink(activity, "https://play.google.com/store/apps/details?id=${activity.packageName}")
    }
}
