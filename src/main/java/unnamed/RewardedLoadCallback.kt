/*
 * Receives a rewarded ad's load result: a loaded ad is stored on the manager with its load time
 * before the optional listener hears of it, and a failure goes to errorHandler first.
 */
package unnamed

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

/**
 * Caches a preloaded rewarded ad in its RewardedAdManager, with the time it loaded.
 */
class RewardedLoadCallback(
    private val manager: RewardedAdManager,
    private val errorHandler: ErrorHandler,
    private val listener: LoadListener?,
) : RewardedAdLoadCallback() {
    override fun onAdLoaded(ad: RewardedAd) {
        manager.rewardedAd = ad
        manager.loadTimeMillis = System.currentTimeMillis()
        listener?.onLoaded()
    }

    /**
     * A failed load leaves manager.rewardedAd and loadTimeMillis as they were.
     */
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        errorHandler.onError(loadAdError)
        listener?.onFailed()
    }
}
