package com.ixtevik.curriculo

import android.content.Context
import android.content.res.Configuration
import androidx.appcompat.app.AppCompatDelegate
import com.ixtevik.curriculo.ui.StartActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.ThemePreferences

@RunWith(RobolectricTestRunner::class)
class NightModeTest {
    @After
    fun stop() {
        AppHost.stop()
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
    }

    private fun startWithSavedTheme(themeMode: Int) {
        RuntimeEnvironment.getApplication().getSharedPreferences(ThemePreferences.NAME, Context.MODE_PRIVATE)
            .edit().putInt(ThemePreferences.THEME_MODE, themeMode).commit()
        stopKoin()
        AppHost.start()
    }

    @Test
    fun savedThemeModeIsAppliedAtStart() {
        // AppCompat recreates every activity whose delegate it still holds when the mode changes;
        // those left by earlier tests in this JVM belong to environments that are gone.
        (AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates").apply { isAccessible = true }.get(null) as MutableCollection<*>).clear()
        startWithSavedTheme(1)
        val controller = AppHost.build(StartActivity::class.java).setup()
        val start = controller.get()

        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertEquals(Configuration.UI_MODE_NIGHT_YES, start.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
        // The next starts are new launches: this one ends first, so no mode change recreates it after its start-up is gone.
        AppHost.destroy(controller)

        // 0 is light, 2 follows the system.
        startWithSavedTheme(0)
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())
        startWithSavedTheme(2)
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode())
    }
}
