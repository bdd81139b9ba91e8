/*
 * Declares a single getter that returns an Activity, or null.
 */
package unnamed

import android.app.Activity

interface ActivityProvider {
    fun getActivity(): Activity?
}
