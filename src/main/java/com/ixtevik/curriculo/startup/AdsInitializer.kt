package com.ixtevik.curriculo.startup

import android.app.Application
import android.content.Context
import androidx.startup.Initializer
import unnamed.AdRegistry
import unnamed.AdSelector
import unnamed.AdSizeConfig
import unnamed.AdUnit
import unnamed.BannerConfig

/**
 * Registers the app's ad placements in AdRegistry under the names the screens load them by (run by
 * androidx.startup's InitializationProvider). The ids are AdMob's public sample units.
 */
class AdsInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        val application = context.applicationContext as Application
        for (name in listOf("home", "resume")) {
            AdRegistry.fallbackBanners[name] =
                BannerConfig(application, name, SAMPLE_BANNER, SAMPLE_BANNER, SAMPLE_BANNER, AdSizeConfig.Inline())
        }
        // The splash loads its own units, so the preload leaves them out.
        for (name in listOf("IRAds_Default_Splash_App_Open_Ad", "IRAds_Push_Splash_App_Open_Ad")) {
            AdRegistry.adUnits[name] = AdUnit(application, SAMPLE_APP_OPEN, SAMPLE_APP_OPEN, SAMPLE_APP_OPEN)
            AdRegistry.excludedIds.add(name)
        }
        for (name in listOf("IRAds_Default_Splash_Interstitial_Ad", "IRAds_Push_Splash_Interstitial_Ad")) {
            AdRegistry.interstitialAds[name] =
                AdUnit(application, SAMPLE_INTERSTITIAL, SAMPLE_INTERSTITIAL, SAMPLE_INTERSTITIAL)
        }
        // The rewarded unit the custom-section screen shows (RequestAndShowAdCoroutine).
        AdRegistry.primaryRewarded["resume"] =
            AdSelector(application, "resume", SAMPLE_REWARDED, SAMPLE_REWARDED, SAMPLE_REWARDED)
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()

    private companion object {
        const val SAMPLE_BANNER = "ca-app-pub-3940256099942544/9214589741"
        const val SAMPLE_APP_OPEN = "ca-app-pub-3940256099942544/9257395921"
        const val SAMPLE_INTERSTITIAL = "ca-app-pub-3940256099942544/1033173712"
        const val SAMPLE_REWARDED = "ca-app-pub-3940256099942544/5224354917"
    }
}
