/*
 * Starts preloading every enabled ad unit. It collects IDs from the AdRegistry maps for each
 * format, then begins loads for banners, interstitials, rewarded, app-open and native units in
 * that order. Banners need an Activity from the splash service's activity provider, while the
 * other formats use only the application context. Interstitial and native loads check connectivity
 * per unit and log any thrown error, so one failing unit does not stop the rest of that loop.
 */
package unnamed

import android.app.Activity
import android.content.Context
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.preloadAdsAsync(splashService: SplashServiceImpl) {
    val bannerIds =
        AdRegistry.primaryBanners
            .filter { it.value.enabled }
            .keys

    val fallbackBannerIds =
        AdRegistry.fallbackBanners
            .filter { it.value.enabled }
            .keys
    // Interstitial units are chosen by their ad config's openBiddingEnabled flag rather than an
    // enabled flag, and any ID in excludedIds is skipped.
    val interstitialIds =
        AdRegistry.adConfigs
            .filter { it.value.openBiddingEnabled && it.key !in AdRegistry.excludedIds }
            .keys

    val primaryRewardedIds =
        AdRegistry.primaryRewarded
            .filter { it.value.enabled }
            .keys


    val fallbackRewardedIds =
        AdRegistry.fallbackRewarded
            .filter { it.value.enabled }
            .keys


    // App-open units, like interstitials, also honour excludedIds.
    val appOpenIds =
        AdRegistry.appOpenUnits
            .filter { it.value.enabled && it.key !in AdRegistry.excludedIds  }
            .keys

    val nativeIds =
        AdRegistry.nativeUnits
            .filter { it.value.enabled  }
            .keys

    // When no activity is tracked, both banner loops are skipped, but all the other formats still
    // load.
    val activity: Activity? = splashService.mostRecentActivityService.getActivity()
    val appContext: Context  = splashService.context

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



    for (id in interstitialIds) {
        // A loader object is created for each ID even when the connectivity check below then skips
        // it.
        val interstitialAd = InterstitialAd(id, appContext)
        try {
            // The continue skips only this unit; connectivity is checked again for the next one.
            if (!NetworkUtils.isConnected(appContext)) continue

            // Each interstitial load is requested at the high floor tier.
            interstitialAd.load(
                AdFloor.HIGH_FLOOR,
            )
        } catch (e: Throwable) {
            AdsLogger.error("IRAds_Interstitial", "${e}")
        }
    }

    for (id in primaryRewardedIds) {
        val rewardedAdManager = RewardedAdFloorManager(
            adUniqueName = id,
            config = RewardedAdSource.Primary,
            context = appContext
        )
        // Each enabled primary rewarded unit gets its own manager configured with the primary
        // source before loading.
        RewardedAdFloorManager.loadRewardedAd(rewardedAdManager)
    }

    for (id in fallbackRewardedIds) {
        val rewardedAdManager = RewardedAdFloorManager(
            adUniqueName = id,
            config = RewardedAdSource.Fallback,
            context = appContext
        )
        // The same flow as above, using the fallback source.
        RewardedAdFloorManager.loadRewardedAd(rewardedAdManager)
    }

    for (id in appOpenIds) {
        val appOpen = AppOpenAdLoader(adUniqueName = id, context = appContext)
        appOpen.loadAdSafely()
    }

    for (id in nativeIds) {
        val adLoader = AdLoaderManager(id, appContext)
        try {
            if (!NetworkUtils.isConnected(appContext)) continue

            // Native loads, like interstitials, are requested at the high floor tier.
            adLoader.loadForFloor(AdFloor.HIGH_FLOOR)
        } catch (e: Throwable) {
            AdsLogger.error("IRAds_Native", "${e}")
        }
    }


}
