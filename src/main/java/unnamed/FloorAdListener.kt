package unnamed

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

/**
 * A native load's failure: the error goes to the placement's handler, then the fallback is told.
 */
class FloorAdListener(
    private val errorHandler: ErrorHandler,
    private val slot: NativeAdSlot,
    private val fallback: LoadListener,
) : AdListener() {
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        AdsLogger.info("IRAds_Native", "${slot.adUnitId()} failed: ${loadAdError.message}")
        errorHandler.onError(loadAdError)
        fallback.onFailed()
    }
}
