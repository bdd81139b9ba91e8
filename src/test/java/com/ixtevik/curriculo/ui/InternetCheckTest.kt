/*
 * Puts three no-connection screens through a retry while offline and then a retry while online:
 * the app's own screen, one from the core library and one from the ads library. Connectivity is
 * switched with AppHost.connection between taps. The two view-based screens are driven through
 * their view bindings by one shared helper. The ads screen is Compose, so its retry button is
 * found and clicked through the semantics tree. AppHost.start runs before each screen is built,
 * and AppHost.stop runs after each test.
 */
package com.ixtevik.curriculo.ui

import android.app.Activity
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import com.ixtevik.curriculo.AppHost
import com.ixtevik.curriculo.AppHost.clickableWith
import com.ixtevik.curriculo.AppHost.texts
import androidx.core.view.isVisible
import com.airbnb.lottie.LottieCompositionFactory
import com.ixtevik.curriculo.R
import com.ixtevik.curriculo.databinding.ActivityInternetCheckBinding
import com.seldadex.core.presentation.activities.InternetCheckActivity as CoreInternetCheckActivity
import com.garbetec.irinterstitial.presentation.activity.InternetConnectionCheckActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The no-connection screens. The internet check asks a port of this machine (the build points
 * it here): a listening port is a connection, a closed one is none.
 */
@RunWith(RobolectricTestRunner::class)
class InternetCheckTest {
    @After
    fun stop() = AppHost.stop()

    /**
     * Every wait in this class goes through AppHost.waitFor with a 100 ms duration; value returns
     * null until its condition holds.
     */
    private fun <T> waitFor(value: () -> T?): T = AppHost.waitFor(Duration.ofMillis(100), value)

    /**
     * Takes the content frame's first child, then that group's first child, which must be the
     * Compose root; the unmerged tree keeps each text and click action on its own node. Any other
     * view layout fails with a ClassCastException.
     */
    private fun Activity.semantics(): SemanticsNode =
        ((findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(0) as RootForTest)
            .semanticsOwner.unmergedRootSemanticsNode

    /** Retries offline (the retry layout comes back), then online (the screen closes with RESULT_OK). */
    private fun retryOfflineThenOnline(binding: ActivityInternetCheckBinding, screen: Activity) {
        AppHost.connection(online = false)
        binding.tryAgain.performClick()
        // Right after the tap the check is running, so the animation layout replaces the normal
        // one.
        assertTrue(binding.animationLayout.isVisible && !binding.normalLayout.isVisible)
        // The check answers off the main thread, so this polls until the normal layout is back.
        waitFor { binding.takeIf { it.normalLayout.isVisible } }
        assertFalse(binding.animationLayout.isVisible || screen.isFinishing)

        AppHost.connection(online = true)
        binding.tryAgain.performClick()
        waitFor { screen.takeIf { it.isFinishing } }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
    }

    @Test
    fun appScreenRetriesUntilTheCheckSucceeds() {
        AppHost.start()
        val screen = AppHost.build(InternetCheckActivity::class.java).setup().get()
        // Loads the raw animation synchronously; value is null if it cannot be parsed.
        assertNotNull(LottieCompositionFactory.fromRawResSync(screen, R.raw.trying_internet_connection).value)
        retryOfflineThenOnline(screen.binding, screen)
    }

    @Test
    fun coreScreenRetriesUntilTheCheckSucceedsAndItsCloseButtonAlsoReportsOk() {
        AppHost.start()
        val screen = AppHost.build(CoreInternetCheckActivity::class.java).setup().get()
        retryOfflineThenOnline(screen.binding, screen)

        val closed = AppHost.build(CoreInternetCheckActivity::class.java).setup().get()
        // A fresh instance is built because the first one has already finished.
        closed.binding.closeButton.performClick()
        assertTrue(closed.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(closed).resultCode)
    }

    @Test
    fun adsLibraryScreenRetriesUntilTheCheckSucceeds() {
        AppHost.start()
        val screen = AppHost.build(InternetConnectionCheckActivity::class.java).setup().get()
        val retry = "Tentar novamente"

        AppHost.connection(online = false)
        // The button is waited for, then pressed by invoking its OnClick semantics action
        // directly.
        waitFor { screen.semantics().clickableWith(retry) }.config[SemanticsActions.OnClick].action!!()
        // While the retried check runs, the retry text is gone; it returns once the offline check
        // fails again.
        waitFor { screen.takeIf { retry !in it.semantics().texts() } }
        waitFor { screen.semantics().clickableWith(retry) }
        assertFalse(screen.isFinishing)

        AppHost.connection(online = true)
        screen.semantics().clickableWith(retry)!!.config[SemanticsActions.OnClick].action!!()
        waitFor { screen.takeIf { it.isFinishing } }
        // Once finishing, the screen no longer shows the retry text.
        assertTrue(retry !in screen.semantics().texts())
    }
}
