/*
 * Reads the platform scroll friction once, when the object is first initialized, and exposes it as
 * a field.
 */
package unnamed

import android.view.ViewConfiguration

object ScrollConfig {
    @JvmField
    val SCROLL_FRICTION: Float = ViewConfiguration.getScrollFriction()
}
