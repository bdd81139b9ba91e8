/*
 * Wraps an Android Context so it can be passed wherever a ContextAccess.ContextSource is expected.
 */
package unnamed

import android.content.Context

class ContextHolder2(val context: Context) : ContextAccess.ContextSource
