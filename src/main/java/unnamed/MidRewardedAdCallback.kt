/*
 * Handles the outcome of showing a mid rewarded ad, logging each event through the manager first.
 * A failure falls back to the manager's default rewarded ad, and an expiry to its general rewarded
 * ad, both for the same activity and listener. Close and reward events go to the listener through
 * EventQueue.
 */
package unnamed

import android.app.Activity
import com.google.android.gms.ads.rewarded.RewardItem

class MidRewardedAdCallback(
    val manager: RewardedAdFloorManager,
    val activity: Activity,
    val listener: RewardListener
) : AdShowCallback {

    override fun onFailed() {
        RewardedAdFloorManager.logDebug(manager, "showMidRewardedAd() onFailed()")
        manager.showDefaultRewardedAd(activity, listener)
    }

    override fun onExpired() {
        RewardedAdFloorManager.logDebug(manager, "showMidRewardedAd() onExpired()")
        manager.showRewardedAd(activity, listener)
    }

    override fun onAdClosed() {
        RewardedAdFloorManager.logDebug(manager, "showMidRewardedAd() onAdClosed()")
        // Listener calls are queued in EventQueue.events rather than made from inside this
        // callback.
        EventQueue.events.add { listener.onAdClosed() }
    }

    override fun onUserEarnedReward(item: RewardItem) {
        RewardedAdFloorManager.logDebug(manager, "showMidRewardedAd() onUserEarnedReward()")
        EventQueue.events.add { listener.onUserEarnedReward(item) }
    }
}
