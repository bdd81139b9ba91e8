/*
 * Base androidx.startup initializer that runs after a Koin initializer chosen by the subclass and,
 * when the subclass asks for it, applies the saved theme mode as AppCompat's default night mode.
 * Subclasses supply the tag, process, application and channel identifiers, an early-start flag and
 * the Koin initializer class. create calls each of these getters and discards the results.
 */
package com.seldadex.core.commons.startup

import android.content.Context
import android.os.Build
import androidx.appcompat.app.AppCompatDelegate
import unnamed.ThemePreferences
import unnamed.ThemePreferencesProvider
import androidx.startup.Initializer

public abstract class BaseCommonsCoreInitializer: Initializer<Unit> {
    public abstract fun shouldInitializeEarly(): Boolean

    public abstract fun getTag(): String
    public abstract fun getProcessName(): String
    public abstract fun getApplicationId(): String
    public abstract fun getChannelId(): String

    public abstract fun getKoinInitializerClass(): Class<out BaseKoinInitializer>
    public abstract fun shouldApplyNightMode(): Boolean

    final override fun create(context: Context) {
        getTag()
        shouldInitializeEarly()
        getProcessName()
        getApplicationId()
        getChannelId()

        if (this.shouldApplyNightMode()) {
            val themePreferences: ThemePreferences by lazy(
                LazyThreadSafetyMode.SYNCHRONIZED,
                ThemePreferencesProvider(null, null)
            )

            // Stored mode 0 maps to light and 1 to dark. Mode 2 follows the system on API 28 and
            // up and battery saver below that. Any other value leaves the default unchanged.
            when (themePreferences.getThemeMode()) {
                0 -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                1 -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                2 -> {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
                    } else {
                        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY)
                    }
                }
            }
        }
    }

    /**
     * Listing the Koin initializer here makes the startup library create it before this create
     * runs.
     */
    final override fun dependencies(): List<Class<out Initializer<*>>> = listOf(getKoinInitializerClass())
}
