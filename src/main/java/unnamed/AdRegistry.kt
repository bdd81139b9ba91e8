package unnamed

/**
 * Every ad placement the app registers, by its unique name.
 */
object AdRegistry {
    val primaryBanners = mutableMapOf<String, BannerConfig>()
    val fallbackBanners = mutableMapOf<String, BannerConfig>()
    val excludedIds = mutableSetOf<String>()
}
