package unnamed

import android.app.Activity
import android.content.DialogInterface

/**
 * "Close" in the necessary-update dialog: the app can't go on without the update, so it closes.
 */
class CloseDialogClickListener(private val activity: Activity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        activity.finishAffinity()
    }
}
