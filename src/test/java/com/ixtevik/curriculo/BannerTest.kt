/*
 * Puts the home list's ad-frame item into a bare activity, starts the "home" banner load on it,
 * and checks what the slot shows. With ads on, only the loaded banner's label is visible, and a
 * repeated load report changes nothing. With ads off, nothing is shown and the banner container is
 * gone.
 */
package com.ixtevik.curriculo

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.google.android.gms.ads.AdView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import unnamed.AdsInstance
import unnamed.AppSession
import unnamed.ListItemAdFrameHomeBinding

@RunWith(RobolectricTestRunner::class)
class BannerTest {
    /**
     * Koin and the ads flag outlive the test, so they are reset here for the next one.
     */
    @After
    fun stop() {
        stopKoin()
        AppSession.adsEnabled = false
    }

    /** The home list's ad slot, loading the "home" banner as the list does, with ads on or off at the splash. */
    private fun homeAdSlot(adsEnabled: Boolean): ViewGroup {
        // Starts Koin and the other start-up providers that the ads code reads.
        AppHost.start()
        AppSession.adsEnabled = adsEnabled
        // setup() takes the activity through create, start and resume, so the views below are
        // attached to a live window.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val root = FrameLayout(activity)
        activity.setContentView(root)
        val binding = ListItemAdFrameHomeBinding.inflate(activity.layoutInflater, root, false)
        root.addView(binding.root)
        // The load starts right away. The checks run with no looper idling, so they see the state
        // it leaves.
        binding.adFrame.loadBanner(AdsInstance(activity), "home")
        return binding.adFrame
    }

    /**
     * Collects texts depth-first, keeping only views whose whole chain of ancestors is visible. A
     * placeholder hidden at any level adds nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> if (view.isShown) listOf(view.text.toString()) else emptyList()
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theAdSlotShowsTheLoadedBannerInPlaceOfItsPlaceholder() {
        val slot = homeAdSlot(adsEnabled = true)

        // With ads on, the label is the only visible text left in the slot.
        assertEquals(listOf("Anúncio"), texts(slot))
        assertEquals(View.GONE, slot.findViewById<View>(1234).visibility)

        // A banner that refreshes itself reports loaded again and stays the one shown.
        val container = slot.findViewById<ViewGroup>(R.id.adaptiveBannerContainer)
        (0 until container.childCount).map { container.getChildAt(it) }.filterIsInstance<AdView>().single().adListener.onAdLoaded()
        // The second onAdLoaded call must not add a second label or bring the placeholder back.
        assertEquals(listOf("Anúncio"), texts(slot))
    }

    @Test
    fun withAdsOffTheSlotIsHidden() {
        val slot = homeAdSlot(adsEnabled = false)

        // No text at all is visible, neither a label nor a placeholder.
        assertTrue(texts(slot).isEmpty())
        assertEquals(View.GONE, slot.findViewById<View>(R.id.adaptiveBannerContainer).visibility)
    }
}
