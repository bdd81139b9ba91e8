package unnamed

import android.content.Context

/**
 * The saved theme choice: 0 light, 1 dark, 2 follow the system; -1 when none was saved.
 */
class ThemePreferences(context: Context) {
    private val preferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE)

    fun getThemeMode(): Int = preferences.getInt(THEME_MODE, -1)

    companion object {
        const val NAME = "theme_preferences"
        const val THEME_MODE = "theme_mode"
    }
}
