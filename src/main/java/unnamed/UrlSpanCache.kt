/*
 * The WeakHashMap drops an entry once its SpanKey is no longer strongly referenced.
 */
package unnamed

import android.text.style.URLSpan
import java.util.WeakHashMap

class UrlSpanCache {
    val urlSpans = WeakHashMap<SpanKey, URLSpan>()
}
