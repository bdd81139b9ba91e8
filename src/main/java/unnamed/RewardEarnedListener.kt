package unnamed

import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem

/**
 * Passes the reward a rewarded ad grants to the show's callback.
 */
class RewardEarnedListener(private val callback: AdShowCallback?) : OnUserEarnedRewardListener {
    override fun onUserEarnedReward(rewardItem: RewardItem) {
        callback?.onUserEarnedReward(rewardItem)
    }
}
