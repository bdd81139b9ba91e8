package unnamed

import android.app.Application

/**
 * A banner placement: its three floor ids, each with its own BannerAd, the size to ask for and
 * the placeholder height. Preloads skip it while it is stopped.
 */
class BannerConfig(
    application: Application,
    adUniqueName: String,
    val highFloorId: String,
    val midFloorId: String,
    val noFloorId: String,
    adSize: AdSizeConfig,
    val bannerHeight: BannerHeight = BannerHeight.Default,
) {
    var enabled: Boolean = true
        private set

    val loadOptions = ErrorHandler { AdsLogger.error("IRAds_Adaptive_Banner", "$adUniqueName: ${it.message}") }

    val highFloorAd: BannerAd = object : BannerAd(application, adUniqueName, adSize) {
        override fun getAdUnitId(): String = highFloorId
    }
    val midFloorAd: BannerAd = object : BannerAd(application, adUniqueName, adSize) {
        override fun getAdUnitId(): String = midFloorId
    }
    val noFloorAd: BannerAd = object : BannerAd(application, adUniqueName, adSize) {
        override fun getAdUnitId(): String = noFloorId
    }

    fun start() {
        enabled = true
    }

    fun stop() {
        enabled = false
    }
}
