package unnamed

import android.app.Activity
import android.view.ViewGroup

/**
 * With no fresh cached mid-floor banner, loads one into the container from the MID_FLOOR down.
 */
class MidFloorShowListener(
    private val loader: AdaptiveBannerLoader,
    private val container: ViewGroup,
    private val activity: Activity,
) : ShowCallback {
    override fun onExpired() {
        loader.loadIntoGroupForFloor(activity, container, AdFloor.MID_FLOOR)
    }

    override fun onUnavailable() {
        loader.loadIntoGroupForFloor(activity, container, AdFloor.MID_FLOOR)
    }
}
