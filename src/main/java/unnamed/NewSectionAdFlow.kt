package unnamed

import android.view.ViewGroup

/** Whether the user earned the reward of the ad being shown; read when the ad closes. */
class RewardFlag {
    var value = false
}

/** The screen a rewarded request was made from; a failure is reported over [anchor]. */
class AdRequestTarget(val anchor: ViewGroup)

/** The loading dialog of the new-section ad is the rewarded screens' one. */
typealias LoadingDialog = WatchAdDialog
