/*
 * Checks the splash's ad preload with ads turned on. Configs are registered under "list", the
 * preload runs to completion, and the test then expects a loaded rewarded ad for "resume", a
 * filled high-floor native slot for "list", and a log line reporting a high-floor interstitial
 * load.
 */
package com.ixtevik.curriculo

import android.app.Application
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import unnamed.ActivityProvider
import unnamed.AdRegistry
import unnamed.AdUnit
import unnamed.AppSession
import unnamed.NativeAdConfig
import unnamed.SplashServiceImpl
import unnamed.preloadAdsAsync

@RunWith(RobolectricTestRunner::class)
class AdsPreloadTest {
    /**
     * Koin, the ads flag and the registry maps are process-wide and outlive each Robolectric test,
     * so all three are reset here.
     */
    @After
    fun stop() {
        stopKoin()
        AppSession.adsEnabled = false
        AdRegistry.adConfigs.remove("list")
        AdRegistry.nativeAds.remove("list")
    }

    @Test
    fun theSplashPreloadLoadsTheRewardedInterstitialAndNativeUnits() {
        // This must come first: it starts Koin, which the ActivityProvider lookup below needs.
        AppHost.start()
        AppSession.adsEnabled = true
        val app = RuntimeEnvironment.getApplication() as Application
        AdRegistry.adConfigs["list"] = AdUnit(app, INTERSTITIAL, INTERSTITIAL, INTERSTITIAL, openBiddingEnabled = true)
        AdRegistry.nativeAds["list"] = NativeAdConfig(app, "list", NATIVE, NATIVE, NATIVE)
        val splashService = SplashServiceImpl(app, GlobalContext.get().get<ActivityProvider>())

        // runBlocking holds the test until the suspending preload returns, so the checks below see
        // its results.
        runBlocking { preloadAdsAsync(splashService) }

        // The test registers nothing under "resume", so the entry must already exist by this
        // point, or the !! throws.
        assertNotNull(AdRegistry.primaryRewarded["resume"]!!.highRequester().rewardedAd)
        assertNotNull(AdRegistry.nativeAds["list"]!!.highFloorSlot.nativeAd)
        assertTrue(ShadowLog.getLogsForTag("IRAds_Interstitial").any { it.msg.endsWith("HIGH_FLOOR interstitial loaded") })
    }

    private companion object {
        const val INTERSTITIAL = "ca-app-pub-3940256099942544/1033173712"
        const val NATIVE = "ca-app-pub-3940256099942544/2247696110"
    }
}
