/*
 * Ad base whose ad unit id is always the no-floor id from the given AdConfig.
 */
package unnamed

import android.app.Application

class AppBoundConfig(
    private val config: AdConfig,
    application: Application,
    adUnique : String

) : AppAdBase(application, adUnique) {


    override val adUnitId: String
        get() = config.noFloorAdId
}
