package unnamed

import android.app.Activity
import android.view.ViewGroup

/**
 * With no fresh cached high-floor banner, loads one into the container from the HIGH_FLOOR down.
 */
class HighFloorShowListener(
    private val loader: AdaptiveBannerLoader,
    private val container: ViewGroup,
    private val activity: Activity,
) : ShowCallback {
    override fun onExpired() {
        loader.loadIntoGroupForFloor(activity, container, AdFloor.HIGH_FLOOR)
    }

    override fun onUnavailable() {
        loader.loadIntoGroupForFloor(activity, container, AdFloor.HIGH_FLOOR)
    }
}
