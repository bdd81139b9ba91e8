package unnamed

import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd

/**
 * A full-screen placement (app-open or interstitial): its three floor ids, each with an app-open
 * loader. Preloads skip it while it is stopped, and skip an interstitial without open bidding.
 */
class AdUnit(
    context: Context,
    val highFloorId: String,
    val midFloorId: String,
    val noFloorId: String,
    val openBiddingEnabled: Boolean = false,
) {
    var enabled: Boolean = true
        private set

    val loadOptions: AdRequest
        get() = AdRequest.Builder().build()

    val highFloorLoader = FloorLoader(context, highFloorId)
    val midFloorLoader = FloorLoader(context, midFloorId)
    val noFloorLoader = FloorLoader(context, noFloorId)

    fun start() {
        enabled = true
    }

    fun stop() {
        enabled = false
    }

    /**
     * Loads the app-open ad of one floor id.
     */
    class FloorLoader(private val context: Context, private val adUnitId: String) {
        fun load(callback: AppOpenAd.AppOpenAdLoadCallback, request: AdRequest) {
            AppOpenAd.load(context, adUnitId, request, callback)
        }
    }
}
