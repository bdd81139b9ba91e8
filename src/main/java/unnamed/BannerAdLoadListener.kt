/*
 * Fills a BannerAd's cache from a preload: the loaded AdView and its load time in epoch
 * milliseconds are stored before the optional listener hears of it, and a failure goes to the
 * ErrorHandler before the listener.
 */
package unnamed

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError

/**
 * Caches a preloaded banner in its BannerAd, with the time it loaded.
 */
class BannerAdLoadListener(
    private val bannerAd: BannerAd,
    private val view: AdView,
    private val errorHandler: ErrorHandler,
    private val loadCallback: LoadListener?,
) : AdListener() {
    override fun onAdLoaded() {
        bannerAd.adView = view
        bannerAd.loadTime = System.currentTimeMillis()
        loadCallback?.onLoaded()
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        errorHandler.onError(loadAdError)
        loadCallback?.onFailed()
    }
}
