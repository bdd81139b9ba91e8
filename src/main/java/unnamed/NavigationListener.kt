/*
 * Callback for navigation changes, given the destination (which may be null) and the origin; the
 * nested object ignores every call.
 */
package unnamed

interface NavigationListener {

    fun onNavigate(to: NavigationState?, from: NavigationState)

    /**
     * No-op implementation of NavigationListener.
     */
    object NoOpNavigationListener : NavigationListener {
        override fun onNavigate(to: NavigationState?, from: NavigationState) {
            // No-op
        }
    }
}
