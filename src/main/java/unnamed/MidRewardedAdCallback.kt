package unnamed

import android.app.Activity
import com.google.android.gms.ads.rewarded.RewardItem

class MidRewardedAdCallback(
    val manager: RewardedAdManager,
    val activity: Activity,
    val listener: RewardedAdListener
) : RewardedAdShowCallback {

    /**
     * On failure, the default rewarded ad is shown with the same listener.
     */
    override fun onAdFailed() {
        RewardedAdManager.logDebug(manager, "showMidRewardedAd() onFailed()")
        manager.showDefaultRewardedAd(activity, listener)
    }

    /**
     * On expiry, showRewardedAd is tried again rather than the default ad.
     */
    override fun onAdExpired() {
        RewardedAdManager.logDebug(manager, "showMidRewardedAd() onExpired()")
        manager.showRewardedAd(activity, listener)
    }

    override fun onAdClosed() {
        RewardedAdManager.logDebug(manager, "showMidRewardedAd() onAdClosed()")
        // Listener calls are queued in AdEventQueue.pending rather than made from inside this
        // callback.
        AdEventQueue.pending.add { listener.onAdClosed() }
    }

    override fun onUserEarnedReward(rewardItem: RewardItem) {
        RewardedAdManager.logDebug(manager, "showMidRewardedAd() onUserEarnedReward()")
        AdEventQueue.pending.add { listener.onUserEarnedReward(rewardItem) }
    }
}
