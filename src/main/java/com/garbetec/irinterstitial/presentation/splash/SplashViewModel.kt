/*
 * Runs the splash as a chain of suspending service calls that ends in one effect for the screen to
 * act on. ScreenCreatedEvent launches runSplash in viewModelScope, so the run stops when the
 * ViewModel is cleared. Each path through runSplash that returns sends exactly one effect. After
 * an ad effect, the splash finishes only when the screen later reports AdShownEvent or ErrorEvent
 * through processEvent.
 */
package com.garbetec.irinterstitial.presentation.splash

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import unnamed.AdResult
import unnamed.AdsState
import unnamed.AppSession
import unnamed.LaunchType
import unnamed.SplashService
import unnamed.ViewState
import java.util.Date

/**
 * Runs the splash: remote config, ad initialization, the immediate-update check, then a push or
 * deep-link redirect, or the splash ad when one is ready, and finally the end of the splash.
 */
internal class SplashViewModel(val interactor: SplashService) : ViewModel() {

    /**
     * Starts as AdsState() and is replaced only by AdShownEvent; the screen can read it but not
     * write it.
     */
    var state: ViewState = AdsState()
        private set

    /**
     * Buffered so that both calls can queue effects before the screen starts collecting: trySend
     * from the non-suspending processEvent and send from runSplash. receiveAsFlow hands each
     * effect to a single collector once.
     */
    private val effectChannel = Channel<SplashEffect>(Channel.BUFFERED)
    val effects: Flow<SplashEffect> = effectChannel.receiveAsFlow()

    fun processEvent(event: SplashEvent) {
        when (event) {
            SplashEvent.ScreenCreatedEvent -> viewModelScope.launch { runSplash() }
            SplashEvent.AdShownEvent -> {
                state = AdsState(hasShowedAds = true)
                effectChannel.trySend(SplashEffect.FinishSplash(ANIMATION_DELAY))
            }
            // The splash can't be left with back.
            SplashEvent.BackPressedEvent -> Unit
            SplashEvent.ErrorEvent -> effectChannel.trySend(SplashEffect.FinishSplash(ANIMATION_DELAY))
        }
    }

    /**
     * Order matters. Remote config and initialization finish before the update check, an allowed
     * immediate update pre-empts everything else, and a redirect pre-empts ads. A push without
     * both link and notificationKind falls through to the ad step, like a default launch.
     */
    private suspend fun runSplash() {
        interactor.fetchRemoteConfig()
        interactor.runInitialization()

        val update = interactor.checkInAppUpdate()
        if (update != null &&
            update.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
            update.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
        ) {
            effectChannel.send(SplashEffect.StartImmediateUpdate(update))
            return
        }

        when (val launchType = interactor.launchType) {
            is LaunchType.DeepLink -> {
                effectChannel.send(SplashEffect.RedirectToDeepLinkLinkAndFinishSplash(launchType.uri, ANIMATION_DELAY))
                return
            }
            is LaunchType.Push -> if (launchType.link != null && launchType.notificationKind != null) {
                effectChannel.send(
                    SplashEffect.RedirectToPushLinkAndFinishSplash(launchType.link, launchType.notificationKind, ANIMATION_DELAY)
                )
                return
            }
            LaunchType.Default -> Unit
        }

        // Control reaches logSplashDuration and FinishSplash when ads are off, there is no
        // network, or no ad is ready after awaitCompletion. The ad-shown paths skip the duration
        // log.
        if (interactor.isAdsEnabled && interactor.isNetworkAvailable()) {
            if (interactor.shouldShowAppOpen()) interactor.onAppOpenEvent() else interactor.loadAds()
            interactor.awaitCompletion()
            // Falls back to the current time when no splash start was recorded, so the shown-ad
            // log then measures from here.
            val start = AppSession.splashStartTime ?: Date()
            when (val result = interactor.showAdsIfReady()) {
                is AdResult.AppOpen -> {
                    interactor.logSplashAppOpenShown(start)
                    effectChannel.send(SplashEffect.ShowAppOpen(result.ad))
                    return
                }
                is AdResult.Interstitial -> {
                    interactor.logInterstitialShown(start)
                    effectChannel.send(SplashEffect.ShowInterstitial(result.ad))
                    return
                }
                AdResult.NotLoaded -> Unit
            }
        }
        interactor.logSplashDuration()
        effectChannel.send(SplashEffect.FinishSplash(ANIMATION_DELAY))
    }

    companion object {
        const val ANIMATION_DELAY = 500L
    }
}
