package com.ixtevik.curriculo.startup

import android.app.Application
import android.content.Context
import androidx.startup.Initializer
import unnamed.AdRegistry
import unnamed.AdSizeConfig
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
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()

    private companion object {
        const val SAMPLE_BANNER = "ca-app-pub-3940256099942544/9214589741"
    }
}
