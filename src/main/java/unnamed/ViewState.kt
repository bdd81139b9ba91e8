package unnamed

/**
 * The state a screen's view model holds.
 */
interface ViewState
