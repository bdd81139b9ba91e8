package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.DialogFragment

/**
 * The dialog shown while a rewarded ad loads (the screens call it WatchAdDialog, LoadingAdDialog and
 * LoadingDialog): a spinner that the screen dismisses when the ad shows or fails.
 */
open class WatchAdDialog : DialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ProgressBar(inflater.context).apply { isIndeterminate = true }
}
