/*
 * Loads an interstitial for one named placement, trying its high, mid and then no-floor id in
 * turn. load picks the id for the given floor; an unusable id or a failed load calls
 * fallbackFloor, which calls load again one floor lower, and after NO_FLOOR it only logs. A
 * successful load stores the ad in interstitialAd.
 */
package unnamed

import android.content.Context
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

/**
 * An interstitial placement of AdRegistry.adConfigs: loads from the given floor down and keeps the
 * loaded ad.
 */
class InterstitialAd(val adUniqueName: String, val context: Context) {

    /**
     * Looked up on first use, so a name missing from AdRegistry.adConfigs throws at that point.
     */
    val ad: AdUnit by lazy { AdRegistry.adConfigs[adUniqueName]!! }

    /**
     * Stays null until a load succeeds; nothing here clears it.
     */
    var interstitialAd: com.google.android.gms.ads.interstitial.InterstitialAd? = null

    fun load(floor: AdFloor) {
        val floorId = when (floor) {
            AdFloor.HIGH_FLOOR -> ad.highFloorId
            AdFloor.MID_FLOOR -> ad.midFloorId
            AdFloor.NO_FLOOR -> ad.noFloorId
        }
        // An id that fails isValidAdUnitId drops to the next floor without sending a request.
        if (!floorId.isValidAdUnitId()) {
            fallbackFloor(floor)
            return
        }
        com.google.android.gms.ads.interstitial.InterstitialAd.load(
            context,
            floorId,
            ad.loadOptions,
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(loaded: com.google.android.gms.ads.interstitial.InterstitialAd) {
                    interstitialAd = loaded
                    AdsLogger.info(TAG, "${floor.name} interstitial loaded")
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    AdsLogger.info(TAG, "${floor.name} interstitial failed: ${loadAdError.message}")
                    fallbackFloor(floor)
                }
            })
    }

    fun fallbackFloor(failedFloor: AdFloor) {
        when (failedFloor) {
            AdFloor.HIGH_FLOOR -> load(AdFloor.MID_FLOOR)
            AdFloor.MID_FLOOR -> load(AdFloor.NO_FLOOR)
            AdFloor.NO_FLOOR -> AdsLogger.info(TAG, "No interstitial ads available")
        }
    }

    companion object {
        private const val TAG = "IRAds_Interstitial"
    }
}
