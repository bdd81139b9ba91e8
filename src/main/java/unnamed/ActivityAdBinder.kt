/*
 * Forwards ad lifecycle callbacks to one AdManager for a fixed activity and container: onLoad asks
 * it to load an ad, and onComplete asks it to show one with the high floor.
 */
package unnamed

import android.app.Activity
import android.view.ViewGroup

class ActivityAdBinder(
    private val adManager: AdManager,
    private val container: ViewGroup,
    private val activity: Activity,
) : AdCallbacks {

    override fun onLoad(){
        adManager.loadAd(
            adContainer = container,
            activity = activity,
        )
    }

    override fun onComplete(){
        adManager.showAd(
            activity = activity,
            adContainer = container,
            adFloor = AdFloor.HIGH_FLOOR
        )
    }
}
