package com.ixtevik.curriculo

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.garbetec.irinterstitial.presentation.splash.SplashActivity
import com.google.android.gms.ads.AdActivity
import com.ixtevik.curriculo.ui.StartActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import java.time.Duration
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
    fun theSplashShowsTheAppOpenAdAndFinishesWithItsResult() {
        val start = launch()
        val splashIntent = shadowOf(start).nextStartedActivityForResult.intent
        val splash = Robolectric.buildActivity(SplashActivity::class.java, splashIntent).setup()
        settle()

        val adIntent = shadowOf(splash.get()).nextStartedActivity
        assertEquals(AdActivity::class.java.name, adIntent.component!!.className)
        splash.pause().stop()
        Robolectric.buildActivity(AdActivity::class.java, adIntent).setup().get().finish()
        splash.restart().resume()
        settle()

        assertTrue(splash.get().isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(splash.get()).resultCode)
    }

    /** Lets the splash's work on other threads (Play's update check, the ad initialization) come back. */
    private fun settle() = repeat(5) {
        Thread.sleep(50)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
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
