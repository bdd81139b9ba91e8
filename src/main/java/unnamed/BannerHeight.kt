package unnamed

/**
 * The height of the loading placeholder: 50 dp by default, or heightDp.
 */
sealed interface BannerHeight {
    object Default : BannerHeight

    data class Custom(val heightDp: Int?) : BannerHeight
}
