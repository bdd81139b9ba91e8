/*
 * Reacts to rewarded ad outcomes for the watch-ad fragment. Earning a reward sets the shared flag,
 * and closing the ad navigates to the unlocked-section screen only when that flag is set and the
 * fragment is still added with a view, so the reward must arrive before the close. On failure the
 * listener waits until the fragment is started, dismisses its dialog and shows an error toast at
 * the request's anchor. It then records any error from those steps to Crashlytics and pops the
 * back stack.
 */
package unnamed

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import com.google.android.gms.ads.rewarded.RewardItem
import com.ixtevik.curriculo.R
import com.ixtevik.curriculo.ui.resume.custom.fragments.WatchAdNewSectionFragment

class RewardedAdListener(
    val rewardState: RewardFlag,
    val fragment: WatchAdNewSectionFragment,
    val request: AdRequestTarget
) : RewardListener {
    override fun onAdClosed() {
        // Closing without a reward does nothing, leaving the user on the current screen.
        if (rewardState.value) {
            val target = fragment
            if (target.isAdded) {
                val args = Bundle()
                val view = target.view
                if (view != null) {
                    Navigation.findNavController(view)
                        .navigate(R.id.action_watchAdNewSectionFragment_to_newSectionUnlockedFragment, args)
                }
            }
        }
    }

    override fun onFailed() {
        fragment.lifecycleScope.launchWhenStarted {
            // Catching here keeps the back navigation below running even when dismissing the
            // dialog or showing the toast throws.
            val error = runCatching {
                fragment.dialog?.dismiss()
                val toast = InfoToast()
                toast.iconRes = R.drawable.ic_ad
                toast.message = fragment.getString(R.string.fail_on_load_ad)
                toast.setDuration(2500)
                toast.show(request.anchor)
            }.exceptionOrNull()
            if (error != null) {
                fragment.crashlytics.value.recordException(error)
            }
            val view = fragment.view
            if (view != null) {
                Navigation.findNavController(view).popBackStack()
            }
        }
    }

    override fun onUserEarnedReward(rewardItem: RewardItem) {
        rewardState.value = true
    }
}
