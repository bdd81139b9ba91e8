/*
 * Shares an application context across threads through a volatile field, next to a copy-on-write
 * listener set.
 */
package unnamed

import android.content.Context
import java.util.concurrent.CopyOnWriteArraySet

class ContextListeners{
    @Volatile
    var appContext: Context? = null
    val listeners: CopyOnWriteArraySet<Any?> =
        CopyOnWriteArraySet<Any?>()
}
