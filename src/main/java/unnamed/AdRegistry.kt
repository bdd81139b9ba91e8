package unnamed

/**
 * Every ad placement the app registers, by its unique name: banners, app-open units (the splash's
 * among them), interstitials (the splash's apart), rewarded and native units. Preloads skip the
 * excluded names. The other names of a map stand for that map.
 */
object AdRegistry {
    val primaryBanners = mutableMapOf<String, BannerConfig>()
    val fallbackBanners = mutableMapOf<String, BannerConfig>()
    val adUnits = mutableMapOf<String, AdUnit>()
    val adConfigs = mutableMapOf<String, AdUnit>()
    val interstitialAds = mutableMapOf<String, AdUnit>()
    val primaryRewarded = mutableMapOf<String, AdSelector>()
    val fallbackRewarded = mutableMapOf<String, AdSelector>()
    val nativeAds = mutableMapOf<String, NativeAdConfig>()
    val excludedIds = mutableSetOf<String>()

    val appOpenAds get() = adUnits
    val appOpenUnits get() = adUnits
    val primaryAds get() = primaryRewarded
    val secondaryAds get() = fallbackRewarded
    val nativeUnits get() = nativeAds
    val ads get() = nativeAds
}
