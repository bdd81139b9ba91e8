/*
 * Only holds the activity it was built with; it adds no behaviour.
 */
package unnamed

import android.app.Activity

class ActivityHelper(val activity: Activity)
