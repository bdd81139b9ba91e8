package unnamed

import android.app.Activity
import android.view.ViewGroup

/**
 * A failed load into the container steps down to the next floor; a stale cached banner is replaced
 * by a new load at the same floor.
 */
class BannerLoadIntoListener(
    private val loader: AdaptiveBannerLoader,
    private val activity: Activity,
    private val floor: AdFloor,
    private val container: ViewGroup,
) : LoadCallback {
    override fun onLoaded() {
        AdsLogger.info("IRAds_Adaptive_Banner", "${floor.name} banner shown")
    }

    override fun onFailed() {
        loader.fallbackInto(activity, container, floor)
    }

    override fun onExpired() {
        loader.loadIntoGroupForFloor(activity, container, floor)
    }

    override fun onUnavailable() {
        loader.loadIntoGroupForFloor(activity, container, floor)
    }
}
