/*
 * Loads an app-open ad by trying floor tiers in the order high, mid, then no floor.
 * requestWithFloor picks the loader and id for a tier from the registered AdUnit. If the id is
 * invalid, fallbackFloor moves on to the next tier, and after the no-floor tier it only logs. Each
 * request first checks for a network and stops the chain when offline.
 */
package unnamed

import android.content.Context

class AppOpenAdLoader(
    val adUniqueName: String, val context: Context
) {

    /**
     * Looked up once, on first use. The cast throws if the name is not registered or maps to
     * another type.
     */
    val ad: AdUnit by lazy { AdRegistry.adUnits[adUniqueName] as AdUnit }

    // Starts with the high floor; any failure is only logged.
    fun loadAdSafely() {
        runCatching {
            if (NetworkUtils.isOffline(context)) return
            requestWithFloor(AdFloor.HIGH_FLOOR)
        }.onFailure {
            AdsLogger.error(TAG, it.toString())
        }
    }


    fun requestWithFloor(floor: AdFloor) {
        AdsLogger.info(TAG, "requestInterstitialWithFloor()")
        if (NetworkUtils.isOffline(context)) {
            return
        }
        val (loader, floorId) = when (floor) {
            AdFloor.HIGH_FLOOR -> (ad.highFloorLoader to ad.highFloorId)
            AdFloor.MID_FLOOR -> (ad.midFloorLoader to ad.midFloorId)
            AdFloor.NO_FLOOR -> (ad.noFloorLoader to ad.noFloorId)
        }
        if (floorId.isValidAdUnitId()) {

            loader.load(AppOpenLoadCallback(this, floor), ad.loadOptions)
        } else {

            AdsLogger.log(TAG, "${floor.name} id is not valid!", "[WARN]")

            // The recursion ends at NO_FLOOR, so one call tries at most three tiers.
            fallbackFloor(floor)
        }


    }

    fun fallbackFloor(failedFloor: AdFloor) {

        when (failedFloor) {

            AdFloor.HIGH_FLOOR -> {
                requestWithFloor(AdFloor.MID_FLOOR)

            }

            AdFloor.MID_FLOOR -> {
                requestWithFloor(AdFloor.NO_FLOOR)
            }

            AdFloor.NO_FLOOR -> {

                AdsLogger.info(TAG, "No AppOpen ads available")
            }
        }
    }

    fun logMessage(format: String) {
        AdsLogger.info(TAG, format)
    }


    companion object {
        private val TAG = "IRAds_AppOpen"
    }


}
