package unnamed

import android.app.Activity

/**
 * The ad handle a screen gives its banners: the activity they load and show in.
 */
class AdsInstance(val activity: Activity)
