package unnamed

import android.app.Activity
import com.google.android.gms.ads.rewarded.RewardItem

class HighRewardedAdCallback(
    val manager: RewardedAdManager2,
    val activity: Activity,
    val listener: RewardListener
) : AdShowCallback {

    /**
     * On failure, the mid-floor ad is shown with the same listener.
     */
    override fun onFailed() {
        RewardedAdManager2.logDebug(manager, "showExpensiveRewardedAd() onFailed()")
        manager.rewardedAds.midRequester().showAd(activity, MidRewardedAdCallback(manager, activity, listener))
    }

    /**
     * On expiry, showRewardedAd2 is tried again.
     */
    override fun onExpired() {
        RewardedAdManager2.logDebug(manager, "showExpensiveRewardedAd() onExpired()")
        manager.showRewardedAd2(activity, listener)
    }

    override fun onAdClosed() {
        RewardedAdManager2.logDebug(manager, "showExpensiveRewardedAd() onAdClosed()")
        EventQueue.events.add { listener.onAdClosed() }
    }

    override fun onUserEarnedReward(item: RewardItem) {
        RewardedAdManager2.logDebug(manager, "showExpensiveRewardedAd() onUserEarnedReward()")
        EventQueue.events.add { listener.onUserEarnedReward(item) }
    }
}
