package unnamed

import android.content.Context

/**
 * Ads are hidden while Remote Config's ads_enabled, as last read at the splash, is off.
 */
fun Context.shouldHideAds(): Boolean = !AppSession.adsEnabled
