/*
 * Pairs an optional ViewEntry with optional android.graphics.Rect bounds.
 */
package unnamed

import android.graphics.Rect

class RectPair(val view: ViewEntry?, val bounds: Rect?)
