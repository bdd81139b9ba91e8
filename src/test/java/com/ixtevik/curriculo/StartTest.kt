/*
 * Drives the launch path from end to end. The launcher starts the splash for a result, and the
 * splash shows an app-open ad, opens a link, asks for an update or just ends. When its result
 * comes back, the launcher starts MainActivity and finishes. Each test starts a fresh environment
 * through launch(), and AppHost.stop() destroys what the test built.
 */
package com.ixtevik.curriculo

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.garbetec.irinterstitial.presentation.splash.SplashActivity
import com.google.android.gms.ads.AdActivity
import com.ixtevik.curriculo.ui.StartActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import unnamed.ActivityProvider

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @After
    fun stop() = AppHost.stop()

    /**
     * Extras go into the real launcher intent, as those of a push or a deep link would.
     */
    private fun launch(vararg extras: Pair<String, String>): Activity {
        AppHost.start()
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        extras.forEach { (key, value) -> intent.putExtra(key, value) }
        val activity = AppHost.build(StartActivity::class.java, intent).setup().get()
        // Idling runs work the launcher posted from onCreate, such as starting the splash.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /** Starts the splash the launcher asked for and lets it run; what it starts is then all that was started. */
    private fun splashOf(start: Activity): ActivityController<SplashActivity> {
        // The splash is started with the launcher's own intent. Clearing the launcher's record
        // means any later start it records happened after the splash.
        val intent = shadowOf(start).nextStartedActivityForResult.intent
        shadowOf(start).clearNextStartedActivities()
        val splash = AppHost.build(SplashActivity::class.java, intent).setup()
        settle()
        return splash
    }

    /** Lets the splash's work on other threads (Play's update check, the ad initialization) come back. */
    private fun settle() = repeat(5) {
        Thread.sleep(50)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    }

    /** Hands the splash's result back to the launcher, as the system does when the splash ends. */
    private fun returnToLauncher(start: Activity, splash: Activity) {
        // The splash's intent is passed as the request, so the result carries the request code the
        // launcher used when it started the splash.
        shadowOf(start).receiveResult(splash.intent, shadowOf(splash).resultCode, null)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun launcherOpensTheSplashForAResultThenTheHomeScreen() {
        val start = launch()

        // While it runs, the launcher is the activity that the app's ActivityProvider reports.
        assertSame(start, GlobalContext.get().get<ActivityProvider>().getActivity())
        val splash = shadowOf(start).nextStartedActivityForResult
        assertEquals(SplashActivity::class.java.name, splash.intent.component!!.className)

        // Even a cancelled result leads home: StartViewModel checks only the request code.
        shadowOf(start).receiveResult(splash.intent, Activity.RESULT_CANCELED, null)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("com.ixtevik.curriculo.ui.main.MainActivity", shadowOf(start).nextStartedActivity.component!!.className)
        assertTrue(start.isFinishing)
    }

    @Test
    fun theSplashShowsTheAppOpenAdAndFinishesWithItsResult() {
        val start = launch()
        val splash = splashOf(start)

        // The app-open ad appears as a start of the ads SDK's AdActivity.
        val adIntent = shadowOf(splash.get()).nextStartedActivity
        assertEquals(AdActivity::class.java.name, adIntent.component!!.className)
        // Back can't leave the splash.
        splash.get().onBackPressed()
        assertFalse(splash.get().isFinishing)
        // The splash is paused and stopped while the ad covers it. It is resumed after the ad
        // activity finishes, as when the user closes the ad.
        splash.pause().stop()
        AppHost.build(AdActivity::class.java, adIntent).setup().get().finish()
        splash.restart().resume()
        settle()

        // Once the ad closes, the splash ends with RESULT_OK.
        assertTrue(splash.get().isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(splash.get()).resultCode)
    }

    @Test
    fun offlineTheSplashEndsWithoutAnAd() {
        val start = launch()
        val connectivity = start.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network, the device looks offline to the splash's checks.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val splash = splashOf(start)

        // logSplashDuration ran (it reads the start time the launcher set) and the splash ended.
        assertNull(shadowOf(splash.get()).nextStartedActivity)
        assertTrue(splash.get().isFinishing)
        // The cancelled result still takes the launcher home, as the first test shows.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(splash.get()).resultCode)
    }

    @Test
    fun pushWithALinkOpensTheLinkThenTheHomeScreen() {
        // These extras stand for a push that carries a link.
        val start = launch("google.original_priority" to "high", "link" to "https://example.com/vagas")
        val splash = splashOf(start).get()

        // The link opens as a view intent, and the splash finishes right after starting it.
        val opened = shadowOf(splash).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://example.com/vagas", opened.dataString)
        assertTrue(splash.isFinishing)

        // Home still follows once the splash has handed back its result.
        returnToLauncher(start, splash)
        assertEquals("com.ixtevik.curriculo.ui.main.MainActivity", shadowOf(start).nextStartedActivity.component!!.className)
    }

    /**
     * The shadow records starts made through startActivitiesAsUser, which Robolectric's own shadow
     * leaves out.
     */
    @Test
    @Config(shadows = [RecordingInstrumentation::class])
    fun deepLinkOpensTheLinkInANewTask() {
        val start = launch("ixtevikDeepLink" to "https://example.com/curriculo")
        // The splash is built directly here, without splashOf's settling, because the link opens
        // only after work on other threads, which waitFor polls for.
        val controller = AppHost.build(SplashActivity::class.java, shadowOf(start).nextStartedActivityForResult.intent).setup()
        val splash = controller.get()

        val opened = AppHost.waitFor { shadowOf(splash).nextStartedActivity }
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://example.com/curriculo", opened.dataString)
        // The link opens in a task of its own instead of on top of the splash.
        assertTrue(opened.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        // The link's screen covers the splash, which still ends.
        controller.pause().stop()
        settle()
        assertTrue(splash.isFinishing)
    }

    @Test
    fun refusedUpdateAsksToUpdateOrClose() {
        val splash = splashOf(launch()).get()

        // The refusal is simulated by delivering a cancelled result for request code 101 straight
        // to the splash.
        shadowOf(splash).callOnActivityResult(101, Activity.RESULT_CANCELED, null)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The dialog is not cancelable, so back or a touch outside cannot dismiss it: the only
        // ways out are its two buttons.
        assertFalse(shadowOf(dialog).isCancelable)
        assertEquals("Atualização necessária", dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text)
        assertEquals(
            "Há uma nova versão do aplicativo. Atualize para continuar usando.",
            dialog.findViewById<TextView>(android.R.id.message)!!.text
        )
        assertEquals("Fechar", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).text)

        // Each button's listener runs when the main looper next runs.
        assertEquals("Atualizar", dialog.getButton(DialogInterface.BUTTON_POSITIVE).text)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // Both clicks are queued before this idle: the positive button opens the store page, and
        // the negative one finishes the splash.
        shadowOf(Looper.getMainLooper()).idle()

        // The link ends with the app's own package name, the one UpdateAppClickListener adds.
        assertEquals(
            "https://play.google.com/store/apps/details?id=com.ixtevik.curriculo",
            shadowOf(splash).nextStartedActivity.dataString
        )
        assertTrue(splash.isFinishing)
    }
}
