package unnamed

import android.app.Activity
import android.content.Context
import kotlinx.coroutines.CoroutineScope

/**
 * Preloads every enabled unit from each AdRegistry map. App-open units also skip excludedIds.
 * (Interstitial, rewarded and native preloads wait for their loaders: the InterstitialAd wrapper,
 * RewardedAdManager2 and AdLoaderManager are not in the build yet.)
 */
suspend fun CoroutineScope.preloadAdsAsync(splashService: SplashServiceImpl) {
    val bannerIds =
        AdRegistry.primaryBanners
            .filter { it.value.enabled }
            .keys

    val fallbackBannerIds =
        AdRegistry.fallbackBanners
            .filter { it.value.enabled }
            .keys

    val appOpenIds =
        AdRegistry.adUnits
            .filter { it.value.enabled && it.key !in AdRegistry.excludedIds  }
            .keys

    val activity: Activity? = splashService.mostRecentActivityService.getActivity()
    val appContext: Context  = splashService.context

    // Banners need an Activity, so none are loaded when no activity is available yet.
    if (activity != null) {
        for (id in bannerIds) {
            val bannerLoader = AdaptiveBannerLoader(
                adUniqueName = id,
                adSource = AdaptiveBannerLoader.AdSource.Primary,
                context = appContext
            )

            bannerLoader.preload(activity)
        }

        for (id in fallbackBannerIds) {
            val bannerLoader = AdaptiveBannerLoader(
                adUniqueName = id,
                adSource = AdaptiveBannerLoader.AdSource.Fallback,
                context = appContext
            )

            bannerLoader.preload(activity)
        }

    }

    for (id in appOpenIds) {
        val appOpen = AppOpenAd2(adUniqueName = id, context = appContext)
        appOpen.loadAdSafely()
    }
}
