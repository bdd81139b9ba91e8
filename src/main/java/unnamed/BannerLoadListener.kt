package unnamed

import android.app.Activity

/**
 * A failed preload at one floor steps down to the next.
 */
class BannerLoadListener(
    private val loader: AdaptiveBannerLoader,
    private val activity: Activity,
    private val floor: AdFloor,
) : LoadListener {
    override fun onLoaded() {
        AdsLogger.info("IRAds_Adaptive_Banner", "${floor.name} banner preloaded")
    }

    override fun onFailed() {
        loader.fallbackLoad(activity, floor)
    }
}
