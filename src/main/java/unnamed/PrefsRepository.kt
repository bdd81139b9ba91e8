/*
 * Base for repositories that share one private preferences file, prefs_repository.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences

abstract class PrefsRepository(applicationContext: Context) {
    val preferences: SharedPreferences =
        applicationContext.getSharedPreferences("prefs_repository", Context.MODE_PRIVATE)
}
