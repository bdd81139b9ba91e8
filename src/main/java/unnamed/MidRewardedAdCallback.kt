package unnamed

import android.app.Activity
import com.google.android.gms.ads.rewarded.RewardItem

class MidRewardedAdCallback(
    val manager: RewardedAdManager2,
    val activity: Activity,
    val listener: RewardListener
) : AdShowCallback {

    /**
     * On failure, the default rewarded ad is shown with the same listener.
     */
    override fun onFailed() {
        RewardedAdManager2.logDebug(manager, "showMidRewardedAd() onFailed()")
        manager.showDefaultRewardedAd2(activity, listener)
    }

    /**
     * On expiry, showRewardedAd2 is tried again rather than the default ad.
     */
    override fun onExpired() {
        RewardedAdManager2.logDebug(manager, "showMidRewardedAd() onExpired()")
        manager.showRewardedAd2(activity, listener)
    }

    override fun onAdClosed() {
        RewardedAdManager2.logDebug(manager, "showMidRewardedAd() onAdClosed()")
        // Listener calls are queued in EventQueue.events rather than made from inside this
        // callback.
        EventQueue.events.add { listener.onAdClosed() }
    }

    override fun onUserEarnedReward(item: RewardItem) {
        RewardedAdManager2.logDebug(manager, "showMidRewardedAd() onUserEarnedReward()")
        EventQueue.events.add { listener.onUserEarnedReward(item) }
    }
}
