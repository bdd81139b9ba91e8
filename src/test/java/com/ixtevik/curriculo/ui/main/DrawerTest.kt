/*
 * Builds the home screen after AppHost.start and taps its drawer entries by their text, reading
 * what each tap started from the activity's shadow. Started intents are then fed to AppHost.build
 * to run the About, licences and privacy redirect screens. The rate entry is checked through the
 * dialog fragment it adds under the tag rate.
 */
package com.ixtevik.curriculo.ui.main

import android.content.Intent
import android.net.Uri
import android.os.Looper
import com.ixtevik.curriculo.AppHost
import com.ixtevik.curriculo.AppHost.clickText
import com.ixtevik.curriculo.AppHost.withText
import com.ixtevik.curriculo.R
import androidx.core.view.isVisible
import com.ixtevik.curriculo.ui.AboutActivity
import com.ixtevik.curriculo.ui.LicensesActivity
import unnamed.RateDialogFragment
import com.seldadex.core.presentation.activities.ExternalRedirectActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The home screen's drawer items and the screens they open. */
@RunWith(RobolectricTestRunner::class)
class DrawerTest {
    @After
    fun stop() {
        AppHost.stop()
    }

    private fun home(): MainActivity {
        AppHost.start()
        return AppHost.build(MainActivity::class.java).setup().get()
    }

    /** Taps the drawer item named [name] as the user would, and returns what it started. */
    private fun MainActivity.tapDrawerItem(name: Int): Intent? {
        val list = binding.slider.recyclerView
        // The list has no size until measured and laid out, so its rows are not bound; an 800 by
        // 2000 layout leaves room for every entry so clickText can find the one named.
        list.measure(0, 0)
        list.layout(0, 0, 800, 2000)
        list.clickText(getString(name))
        // Runs whatever the click posted to the main looper before results are read.
        shadowOf(Looper.getMainLooper()).idle()
        // nextStartedActivity removes the intent it returns, so each call sees only what this tap
        // started, or null when the tap opened a dialog instead.
        return shadowOf(this).nextStartedActivity
    }

    @Test
    fun eachDrawerItemOpensItsScreen() {
        val home = home()

        // Privacy goes through the core redirect screen rather than straight to a browser.
        assertEquals(ExternalRedirectActivity::class.java.name, home.tapDrawerItem(R.string.drawer_item_privacy)!!.component!!.className)
        assertEquals(AboutActivity::class.java.name, home.tapDrawerItem(R.string.drawer_item_about)!!.component!!.className)
        home.tapDrawerItem(R.string.drawer_item_rate)
        assertTrue(home.supportFragmentManager.findFragmentByTag("rate") is RateDialogFragment)

        // Share wraps an ACTION_SEND in a chooser, with the store link for this package as its
        // text.
        val chooser = home.tapDrawerItem(R.string.drawer_item_share)!!
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("https://play.google.com/store/apps/details?id=com.ixtevik.curriculo", share.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun aboutShowsTheAppsNameAndVersionAndOpensTheLicences() {
        val home = home()
        val about = AppHost.build(AboutActivity::class.java, home.tapDrawerItem(R.string.drawer_item_about))
            .setup().get()
        val version = about.packageManager.getPackageInfo(about.packageName, 0).versionName!!
        assertNotNull(about.window.decorView.withText(about.getString(R.string.app_name)))
        // The about_version string must end with a space and the package's versionName, and the
        // next check finds that text on screen.
        assertTrue(about.getString(R.string.about_version).endsWith(" $version"))
        assertNotNull(about.window.decorView.withText(about.getString(R.string.about_version)))

        about.binding.licencesButton.performClick()
        val licences = AppHost.build(LicensesActivity::class.java, shadowOf(about).nextStartedActivity)
            .setup().get()
        assertNotNull(licences.window.decorView.withText(licences.getString(R.string.licences_text)))
    }

    @Test
    fun rateDialogEndsWhenThePlayStoreCannotBeHad() {
        val home = home()
        home.tapDrawerItem(R.string.drawer_item_rate)
        val rate = home.supportFragmentManager.findFragmentByTag("rate") as RateDialogFragment
        assertEquals(home.getString(R.string.rate_title), rate.titleView!!.text.toString())
        // The rate dialog shows no negative button.
        assertFalse(rate.negativeButton!!.isVisible)

        // With no Play Store under Robolectric, the positive button ends the flow and the dialog
        // is removed once the looper runs.
        rate.positiveButton!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(home.supportFragmentManager.findFragmentByTag("rate"))
    }

    @Test
    fun privacyRedirectOpensThePolicyAndCloses() {
        val home = home()
        val redirect = AppHost.build(ExternalRedirectActivity::class.java, home.tapDrawerItem(R.string.drawer_item_privacy))
            .setup().get()
        // The redirect opens the policy from posted work, so the looper is idled first.
        shadowOf(Looper.getMainLooper()).idle()

        val opened = shadowOf(redirect).nextStartedActivity!!
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(Uri.parse(home.getString(R.string.privacy_policy_url)), opened.data)
        assertTrue(redirect.isFinishing)
    }
}
