package unnamed

import android.app.Activity

/**
 * One floor's rewarded ad as RewardedAdFloorManager asks for it: load into the cache, show the cached
 * ad, or load and show at once.
 */
interface AdRequester {
    fun loadAd(pauseMedia: LoadListener?, kClassException: ErrorHandler)

    fun showAd(activity: Activity, callback: AdShowCallback?)

    fun loadAndShowAd(
        activity: Activity,
        pauseMedia: Boolean,
        resumeMediaCallback: AdShowCallback?,
        kClassException: ErrorHandler
    )
}
