/*
 * Resolves a theme attribute through the context's theme, following resource references, and
 * returns the TypedValue's raw data.
 */
package unnamed

import android.content.Context
import android.util.TypedValue

object ThemeUtils {
    @JvmStatic
    fun resolveThemeAttrData(context: Context, attr: Int): Int {
        val value = TypedValue()
        context.theme.resolveAttribute(
            attr,
            value,
            true
        )
        return value.data
    }
}
