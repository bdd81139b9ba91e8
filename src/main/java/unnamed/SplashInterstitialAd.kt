/*
 * Loads one interstitial for the splash by trying three floors in order, high, mid, then no floor,
 * each with an ad unit ID, a loaded key and a not-loaded key. Invalid IDs are skipped, a failed
 * load moves on to the next floor, and the first ad that loads goes into AppSession.splashAd,
 * ending the chain.
 */
package unnamed

import android.content.Context
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics

/**
 * The splash's interstitial: loads from the high floor down, logs each floor's loaded or not-loaded
 * event, and keeps the loaded ad for the splash to show.
 */
class SplashInterstitialAd(val adUniqueName: String, val context: Context) {

    /**
     * Resolved on first use; the cast throws if adUniqueName has no AdUnit entry.
     */
    val ad: AdUnit by lazy { AdRegistry.interstitialAds[adUniqueName] as AdUnit }

    fun load(
        highKey: String,
        noAdKey: String,
        midKey: String,
        midNoAdKey: String,
        noScoreKey: String,
        noScoreMidKey: String,
    ) {
        // Offline, nothing is loaded and no event is logged.
        if (NetworkUtils.isOffline(context)) return
        val floors = listOf(
            Triple(ad.highFloorId, highKey, noAdKey),
            Triple(ad.midFloorId, midKey, midNoAdKey),
            Triple(ad.noFloorId, noScoreKey, noScoreMidKey),
        )
        loadFloor(floors, 0)
    }

    private fun loadFloor(floors: List<Triple<String, String, String>>, index: Int) {
        // An index equal to floors.size means every floor was tried.
        if (index == floors.size) {
            AdsLogger.info(TAG, "No splash interstitial available")
            return
        }
        val (id, loadedKey, notLoadedKey) = floors[index]
        // An invalid ID is skipped without logging either key.
        if (!id.isValidAdUnitId()) {
            loadFloor(floors, index + 1)
            return
        }
        InterstitialAd.load(context, id, ad.loadOptions, object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(ad: InterstitialAd) {
                Firebase.analytics.logEvent(loadedKey, null)
                AppSession.splashAd = AdResult.Interstitial(ad)
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                Firebase.analytics.logEvent(notLoadedKey, null)
                // The next floor starts only from this callback, so loads run one after another.
                // For example, if the high floor fails and the mid floor loads, noAdKey and then
                // midKey are logged.
                loadFloor(floors, index + 1)
            }
        })
    }

    companion object {
        private const val TAG = "IRAds_Splash_Interstitial"
    }
}
