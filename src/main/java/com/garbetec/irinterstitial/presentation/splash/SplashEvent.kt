/*
 * Inputs from the splash screen to its view model, each a stateless singleton.
 */
package com.garbetec.irinterstitial.presentation.splash

internal sealed interface SplashEvent {
    object ScreenCreatedEvent : SplashEvent

    object AdShownEvent : SplashEvent

    object BackPressedEvent : SplashEvent

    object ErrorEvent : SplashEvent
}
