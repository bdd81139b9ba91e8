package unnamed

import android.app.Dialog
import android.os.Bundle
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/** Whether the user earned the reward of the ad being shown; read when the ad closes. */
class RewardFlag {
    var value = false
}

/** The screen a rewarded request was made from; a failure is reported over [anchor]. */
class AdRequestTarget(val anchor: ViewGroup)

/** A plain spinner shown while a rewarded ad is requested. */
class LoadingDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext()).setView(ProgressBar(requireContext()).apply { setPadding(48, 48, 48, 48) }).create()
}
