package unnamed

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

/**
 * Keeps a loaded app-open ad for the splash to show; a failed floor steps down to the next.
 */
class AppOpenLoadCallback(
    private val appOpenAd: AppOpenAdLoader,
    private val floor: AdFloor,
) : AppOpenAd.AppOpenAdLoadCallback() {
    override fun onAdLoaded(ad: AppOpenAd) {
        appOpenAd.logMessage("${floor.name} AppOpen loaded")
        AppSession.splashAd = AdResult.AppOpen(ad)
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        appOpenAd.logMessage("${floor.name} AppOpen failed: ${loadAdError.message}")
        appOpenAd.fallbackFloor(floor)
    }
}
