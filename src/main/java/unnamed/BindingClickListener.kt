/*
 * The click and the reward listener share the fragment's adDialog: the click creates and shows it,
 * and the listener dismisses it whether the ad closes or fails. Each click builds a new listener,
 * so the reward flag reflects only the ad that listener watched.
 */
package unnamed

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.navigation.Navigation
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.ixtevik.curriculo.R
import com.ixtevik.curriculo.databinding.FragmentWatchAdBinding
import com.ixtevik.curriculo.ui.resume.view.fragments.WatchAdFragment

/**
 * The watch-ad button of the resume unlock: shows the loading dialog and, a second later, the
 * "resume" rewarded ad. Earning the reward and closing the ad opens the share screen; an ad that
 * fails tells the user and goes back.
 */
class BindingClickListener(
    private val type: Int,
    private val fragment: WatchAdFragment,
    private val binding: FragmentWatchAdBinding,
) : View.OnClickListener {
    override fun onClick(view: View) {
        Firebase.analytics.logEvent("REWARDED_RESUME_WATCH", null)
        // Not cancellable, so the user cannot back out while the ad is fetched; only the listener
        // dismisses it.
        fragment.adDialog = WatchAdDialog().apply { isCancelable = false }
        fragment.adDialog?.show(fragment.childFragmentManager, "loading ad dialog")
        view.postDelayed({
            // The fragment may have left its activity during the one-second delay, and then no ad
            // is requested.
            val activity: Activity = fragment.activity ?: return@postDelayed
            RewardedAdFloorManager("resume", RewardedAdSource.Primary, activity)
                .showRewardedAd(activity, ResumeRewardListener(fragment, binding))
        }, 1000L)
    }
}

private class ResumeRewardListener(val fragment: WatchAdFragment, val binding: FragmentWatchAdBinding) : RewardListener {
    /**
     * Read by onAdClosed to tell a watch that earned the reward from an ad closed early.
     */
    private var rewarded = false

    override fun onUserEarnedReward(item: RewardItem) {
        rewarded = true
    }

    override fun onAdClosed() {
        // Allows state loss because the ad may close after the fragment's state was saved.
        fragment.adDialog?.dismissAllowingStateLoss()
        val view = fragment.view ?: return
        if (rewarded) {
            Navigation.findNavController(view).navigate(R.id.action_watchAdFragment_to_shareResumeFragment, Bundle())
        }
    }

    override fun onFailed() {
        fragment.adDialog?.dismissAllowingStateLoss()
        IconSnackbar().apply {
            imageResource = R.drawable.ic_ad
            text = fragment.getString(R.string.fail_on_load_ad)
            setDuration(2500)
        }.make(binding.root)
        fragment.view?.let { Navigation.findNavController(it).popBackStack() }
    }
}
