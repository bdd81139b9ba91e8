package unnamed

import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd

/**
 * The splash ad that is ready to be shown, if any.
 */
sealed interface AdResult {
    data class AppOpen(val ad: AppOpenAd) : AdResult

    data class Interstitial(val ad: InterstitialAd) : AdResult

    object NotLoaded : AdResult
}
