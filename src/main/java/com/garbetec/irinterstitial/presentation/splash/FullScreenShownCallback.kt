/*
 * Once a full-screen ad shows, queues a deferred action that sends AdShownEvent to the splash view
 * model.
 */
package com.garbetec.irinterstitial.presentation.splash

import com.google.android.gms.ads.FullScreenContentCallback
import unnamed.DeferredActions

internal class FullScreenShownCallback(
    private val activity: SplashActivity
) : FullScreenContentCallback() {
    override fun onAdShowedFullScreenContent() {
        DeferredActions.actions.add {
            activity.viewModel.processEvent(SplashEvent.AdShownEvent)
        }
    }
}
