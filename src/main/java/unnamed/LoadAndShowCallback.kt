package unnamed

import android.app.Activity
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

/**
 * Caches the rewarded ad a load-and-show gets and shows it at once; a failed load is reported as
 * onFailed.
 */
class LoadAndShowCallback(
    private val manager: RewardedAdManager,
    private val pauseMedia: Boolean,
    private val activity: Activity,
    private val callback: AdShowCallback?,
    private val errorHandler: ErrorHandler,
) : RewardedAdLoadCallback() {
    override fun onAdLoaded(ad: RewardedAd) {
        manager.rewardedAd = ad
        manager.loadTimeMillis = System.currentTimeMillis()
        manager.showLoadedAd(activity, callback)
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        errorHandler.onError(loadAdError)
        callback?.onFailed()
    }
}
