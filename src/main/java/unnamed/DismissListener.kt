package unnamed

import android.content.DialogInterface

/**
 * A dialog button that only closes its dialog.
 */
class DismissListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
