package unnamed

/**
 * The banner size a BannerAd asks for: anchored adaptive, or inline adaptive capped at maxHeight dp
 * when it is given.
 */
sealed interface AdSizeConfig {
    object Anchored : AdSizeConfig

    data class Inline(val maxHeight: Int? = null) : AdSizeConfig
}
