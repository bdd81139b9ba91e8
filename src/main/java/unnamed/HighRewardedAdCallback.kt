/*
 * Handles a high-floor rewarded ad: on failure it falls to the mid floor, and on expiry it asks
 * the manager to show again. Close and reward events are passed to the app's RewardListener
 * through EventQueue, and each step is logged through the manager.
 */
package unnamed

import android.app.Activity
import com.google.android.gms.ads.rewarded.RewardItem

class HighRewardedAdCallback(
    val manager: RewardedAdFloorManager,
    val activity: Activity,
    val listener: RewardListener
) : AdShowCallback {

    /**
     * On failure, the mid-floor ad is shown with the same listener.
     */
    override fun onFailed() {
        RewardedAdFloorManager.logDebug(manager, "showExpensiveRewardedAd() onFailed()")
        // The new MidRewardedAdCallback gets the same manager, activity and listener, so the next
        // floor down reports to the same place.
        manager.rewardedAds.midRequester().showAd(activity, MidRewardedAdCallback(manager, activity, listener))
    }

    /**
     * On expiry, showRewardedAd is tried again.
     */
    override fun onExpired() {
        RewardedAdFloorManager.logDebug(manager, "showExpensiveRewardedAd() onExpired()")
        manager.showRewardedAd(activity, listener)
    }

    override fun onAdClosed() {
        RewardedAdFloorManager.logDebug(manager, "showExpensiveRewardedAd() onAdClosed()")
        // The listener call is added to EventQueue.events as a lambda instead of being made here.
        EventQueue.events.add { listener.onAdClosed() }
    }

    override fun onUserEarnedReward(item: RewardItem) {
        RewardedAdFloorManager.logDebug(manager, "showExpensiveRewardedAd() onUserEarnedReward()")
        // The RewardItem is captured in the queued lambda, so the listener receives this item when
        // the lambda runs.
        EventQueue.events.add { listener.onUserEarnedReward(item) }
    }
}
