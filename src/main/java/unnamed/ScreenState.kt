/*
 * Screen element exposing its UiState alongside hidden, collapsed and expanded flags.
 */
package unnamed

interface ScreenState : ScreenElement {
    val isHidden: Boolean

    val isCollapsed: Boolean

    val state: UiState

    val isExpanded: Boolean
}
