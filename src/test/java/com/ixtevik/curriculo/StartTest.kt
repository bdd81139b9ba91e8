package com.ixtevik.curriculo

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.garbetec.irinterstitial.presentation.splash.SplashActivity
import com.ixtevik.curriculo.ui.StartActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.ActivityProvider
import unnamed.AppSession
import unnamed.LaunchType
import unnamed.NotificationKind

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @After
    fun stop() {
        stopKoin()
    }

    private fun launch(vararg extras: Pair<String, String>): Activity {
        AppHost.start()
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        extras.forEach { (key, value) -> intent.putExtra(key, value) }
        val activity = Robolectric.buildActivity(StartActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun launcherOpensTheSplashForAResultThenTheHomeScreen() {
        val start = launch()

        assertSame(start, GlobalContext.get().get<ActivityProvider>().getActivity())
        val splash = shadowOf(start).nextStartedActivityForResult
        assertEquals(SplashActivity::class.java.name, splash.intent.component!!.className)

        shadowOf(start).receiveResult(splash.intent, Activity.RESULT_CANCELED, null)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("com.ixtevik.curriculo.ui.main.MainActivity", shadowOf(start).nextStartedActivity.component!!.className)
        assertTrue(start.isFinishing)
    }

    @Test
    fun pushWithALinkIsAPushLaunch() {
        launch("google.original_priority" to "high", "link" to "https://example.com/vagas")

        assertEquals(LaunchType.Push("https://example.com/vagas", NotificationKind.Link), AppSession.launchType)
    }

    @Test
    fun deepLinkIsADeepLinkLaunch() {
        launch("ixtevikDeepLink" to "https://example.com/curriculo")

        val launchType = AppSession.launchType as LaunchType.DeepLink
        assertEquals("https://example.com/curriculo", launchType.uri.toString())
    }
}
