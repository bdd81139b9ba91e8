/*
 * Immutable view state recording whether ads were shown, false by default.
 */
package unnamed

data class AdsState(val hasShowedAds: Boolean = false) : ViewState {
    override fun toString(): String = "State(hasShowedAds=$hasShowedAds)"
}
