/*
 * Keeps at most one rewarded ad per instance. Loading requests a new ad only when none is cached
 * and the device is online. loadAndShowAd shows a cached ad at once, or otherwise loads one with a
 * callback that handles showing it. Showing needs connectivity and an ad that passes the age
 * check.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.rewarded.RewardedAd

abstract class RewardedAdManager(
    application: Application,
    val adUnitId: String
) : AdRequester {
    val context: Context = application
    var rewardedAd: RewardedAd? = null
    var loadTimeMillis: Long = 0

    override fun loadAd(
        pauseMedia: LoadListener?,
        kClassException: ErrorHandler
    ) {
        // When an ad is already cached, this call returns without making a request.
        if (rewardedAd != null) {
            return
        }

        // Offline calls return silently, and neither listener nor error handler is invoked.
        if (!NetworkUtils.isConnected(context)) {
            return
        }

        val adRequest = AdRequest.Builder().build()

        RewardedAd.load(context, adUnitId(), adRequest, RewardedLoadCallback(this, kClassException, pauseMedia))
    }

    override fun showAd(
        activity: Activity,
        callback: AdShowCallback?
    ) {
        showLoadedAd(activity, callback)
    }

    override fun loadAndShowAd(
        activity: Activity,
        pauseMedia: Boolean,
        resumeMediaCallback: AdShowCallback?,
        kClassException: ErrorHandler
    ) {
        if (rewardedAd != null) {
            showLoadedAd(activity, resumeMediaCallback)
            return
        }

        if (!NetworkUtils.isConnected(context)) {
            return
        }

        val adRequest = AdRequest.Builder().build()

        RewardedAd.load(
            context,
            adUnitId(),
            adRequest,
            LoadAndShowCallback(this, pauseMedia, activity, resumeMediaCallback, kClassException)
        )
    }

    fun showLoadedAd(activity: Activity, callback: AdShowCallback?) {
        // When offline, no callback fires at all, unlike the case where no ad is cached.
        if (!NetworkUtils.isConnected(context)) {
            return
        }

        // An ad that fails the isOlderThanOneHour check is cleared and reported as expired, so the
        // next load requests a new one. With no ad cached, onFailed is reported instead.
        if (rewardedAd != null && !isOlderThanOneHour(loadTimeMillis)) {
            rewardedAd?.fullScreenContentCallback = FullScreenCallback(this, activity, callback)

            rewardedAd?.show(activity, RewardEarnedListener(callback))
        } else if (rewardedAd != null && isOlderThanOneHour(loadTimeMillis)) {
            rewardedAd = null
            callback?.onExpired()
        } else {
            callback?.onFailed()
        }
    }
    
    abstract fun adUnitId(): String
}
