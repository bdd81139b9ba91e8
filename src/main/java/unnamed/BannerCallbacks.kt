package unnamed

import com.google.android.gms.ads.LoadAdError

/**
 * What BannerAd.showCachedAd reports when it has no fresh banner to show.
 */
interface ShowCallback {
    fun onExpired()
    fun onUnavailable()
}

/**
 * A show that loads a new banner when none is cached, told when that load ends.
 */
interface LoadCallback : ShowCallback {
    fun onLoaded()
    fun onFailed()
}

/**
 * Told when a preload into a cache (BannerAd's, RewardedAdManager's, a NativeAdSlot) ends.
 */
interface LoadListener {
    fun onLoaded()
    fun onFailed()
}

/**
 * Gets every failed banner load's error.
 */
fun interface ErrorHandler {
    fun onError(error: LoadAdError)
}
