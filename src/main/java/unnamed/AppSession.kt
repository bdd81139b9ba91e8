package unnamed

import java.util.Date

/**
 * What the current launch knows about itself, shared by the start and splash screens.
 */
object AppSession {
    var adsEnabled: Boolean = false
    var launchType: LaunchType = LaunchType.Default
    var splashStartTime: Date? = null
    var splashAd: AdResult = AdResult.NotLoaded
}
