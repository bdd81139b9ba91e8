package unnamed

/**
 * Every ad placement the app registers, by its unique name: banners, app-open units (the splash's
 * among them) and splash interstitials. Preloads skip the excluded names.
 */
object AdRegistry {
    val primaryBanners = mutableMapOf<String, BannerConfig>()
    val fallbackBanners = mutableMapOf<String, BannerConfig>()
    val adUnits = mutableMapOf<String, AdUnit>()
    val interstitialAds = mutableMapOf<String, AdUnit>()
    val excludedIds = mutableSetOf<String>()
}
