package unnamed

import com.google.android.gms.ads.rewarded.RewardItem

/**
 * What a RewardedAdManager reports about one showing: no ad to show (or a failed load), an ad too old
 * to show, the ad closed, the reward earned.
 */
interface AdShowCallback {
    fun onFailed()
    fun onExpired()
    fun onAdClosed()
    fun onUserEarnedReward(item: RewardItem)
}

/**
 * The screen's side of a rewarded ad, told through RewardedAdFloorManager.
 */
interface RewardListener {
    fun onFailed()
    fun onAdClosed()
    fun onUserEarnedReward(item: RewardItem)
}
