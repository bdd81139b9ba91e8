package unnamed

import android.app.Activity
import android.view.ViewGroup

/**
 * With no fresh cached no-floor banner, loads one into the container at the NO_FLOOR.
 */
class NoFloorShowListener(
    private val loader: AdaptiveBannerLoader,
    private val container: ViewGroup,
    private val activity: Activity,
) : ShowCallback {
    override fun onExpired() {
        loader.loadIntoGroupForFloor(activity, container, AdFloor.NO_FLOOR)
    }

    override fun onUnavailable() {
        loader.loadIntoGroupForFloor(activity, container, AdFloor.NO_FLOOR)
    }
}
