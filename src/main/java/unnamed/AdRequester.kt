package unnamed

import android.app.Activity
import android.app.Application
import android.content.Context
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

/**
 * One floor's rewarded ad: caches at most one loaded ad, which a show uses up. An ad loaded more
 * than an hour ago is dropped and reported as expired.
 */
abstract class AdRequester(application: Application) {
    val context: Context = application
    var rewardedAd: RewardedAd? = null
    var loadTime: Long = 0

    abstract fun adUnitId(): String

    /**
     * Loads a rewarded ad into the cache unless one is already cached.
     */
    fun load(callback: LoadListener, errorHandler: ErrorHandler) {
        if (rewardedAd != null) return
        if (NetworkUtils.isOffline(context)) return
        RewardedAd.load(context, adUnitId(), AdRequest.Builder().build(), object : RewardedAdLoadCallback() {
            override fun onAdLoaded(ad: RewardedAd) {
                rewardedAd = ad
                loadTime = System.currentTimeMillis()
                callback.onLoaded()
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                errorHandler.onError(loadAdError)
                callback.onFailed()
            }
        })
    }

    /**
     * Loads a rewarded ad and shows it at once; a failed load is reported as onFailed. isPrimary is
     * whether the caller's placement is a primary one.
     */
    fun loadAndShow(activity: Activity, isPrimary: Boolean, callback: AdShowCallback, errorHandler: ErrorHandler) {
        if (NetworkUtils.isOffline(context)) return
        RewardedAd.load(context, adUnitId(), AdRequest.Builder().build(), object : RewardedAdLoadCallback() {
            override fun onAdLoaded(ad: RewardedAd) {
                rewardedAd = ad
                loadTime = System.currentTimeMillis()
                show(activity, callback)
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                errorHandler.onError(loadAdError)
                callback.onFailed()
            }
        })
    }

    fun show(activity: Activity, callback: AdShowCallback) {
        val ad = rewardedAd
        when {
            ad == null -> callback.onFailed()
            System.currentTimeMillis() - loadTime > 3600000 -> {
                rewardedAd = null
                callback.onExpired()
            }
            else -> {
                rewardedAd = null
                ad.fullScreenContentCallback = object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        callback.onAdClosed()
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        callback.onFailed()
                    }
                }
                ad.show(activity) { item -> callback.onUserEarnedReward(item) }
            }
        }
    }
}
