/*
 * Finishes the splash screen after the effect's animation delay.
 */
package com.garbetec.irinterstitial.presentation.splash

internal suspend fun SplashActivity.handleFinishSplash(effect: SplashEffect.FinishSplash) {
    finishAfterDelay(effect.animationDelay)
}
