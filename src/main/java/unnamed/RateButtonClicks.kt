package unnamed

import android.view.View

/** The rate dialog's positive button: hands the dialog to its positive listener. */
class PositiveButtonClick(private val dialog: RateDialogFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.positiveListener?.onPositive(dialog)
    }
}

/** The rate dialog's negative button, which has no listener of its own: it closes the dialog. */
class NegativeButtonClick(private val dialog: RateDialogFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.dismiss()
    }
}

/** The rate dialog's neutral button: hands the dialog to its neutral listener. */
class NeutralButtonClick(private val dialog: RateDialogFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.neutralListener?.onNeutral(dialog)
    }
}
