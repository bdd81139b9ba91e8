/*
 * Wraps an Android Context so it can serve as a ContextProvider.
 */
package unnamed

import android.content.Context

class ContextHolder(
    val context: Context,
) : ContextProvider
