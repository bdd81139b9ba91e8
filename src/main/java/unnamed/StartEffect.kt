package unnamed

/**
 * What the start screen is told to do: open the splash for a result, then go on to the app.
 */
sealed interface StartEffect {
    object OpenSplash : StartEffect

    object NavigateNext : StartEffect
}
