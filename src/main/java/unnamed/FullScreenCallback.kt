package unnamed

import android.app.Activity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

/**
 * One showing of a rewarded ad: once it closes or fails to show, the ad is dropped from its
 * RewardedAdManager (an ad shows once) and the callback is told.
 */
class FullScreenCallback(
    private val manager: RewardedAdManager,
    private val activity: Activity,
    private val callback: AdShowCallback?,
) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        manager.rewardedAd = null
        callback?.onAdClosed()
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        manager.rewardedAd = null
        callback?.onFailed()
    }
}
