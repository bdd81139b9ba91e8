/*
 * Splash screen in MVI style. The view model receives events (created, back pressed, ad shown) and
 * emits effects that this activity renders: an immediate in-app update, an interstitial or
 * app-open ad, a push or deep link redirect, or finishing. Effects are rendered only while the
 * activity is at least STARTED. The push link, deep link and finish effects all end in
 * finishAfterDelay. It sets the result from whether ads were shown, then waits and finishes. An
 * update flow that returns under request code 101 without RESULT_OK leads to a non-cancelable
 * dialog asking the user to update.
 */
package com.garbetec.irinterstitial.presentation.splash

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.ixtevik.curriculo.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.ActivityContent
import unnamed.ActivityUtils
import unnamed.AdsLogger
import unnamed.AdsState
import unnamed.CloseDialogClickListener
import unnamed.MVIActivity
import unnamed.SplashScreenContent
import unnamed.UpdateAppClickListener
import unnamed.resolveViewModel

internal class SplashActivity : MVIActivity() {

    /**
     * Resolved once on first access under a lock, so this activity and the ad callbacks share one
     * view model instance.
     */
    internal val viewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        resolveViewModel(this, null, SplashViewModel::class, null)
    }

    private val appUpdateManager by lazy { AppUpdateManagerFactory.create(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityUtils.setupActivity(this)
        // Observation is registered before ScreenCreatedEvent is sent, but collection itself
        // starts only when the activity reaches STARTED.
        observeEffects()
        ActivityContent.setContent(this, SplashScreenContent.content)
        viewModel.processEvent(SplashEvent.ScreenCreatedEvent)
    }

    // Sets the result based on whether ads were shown, then finishes after the animation delay.
    internal suspend fun finishAfterDelay(animationDelay: Long) {
        // The cast throws ClassCastException if the view model state is not an AdsState.
        val state = viewModel.state as AdsState
        val resultActivity = viewModel.interactor.resultFor(
            hasShowedAds = state.hasShowedAds
        )
        // The result is set before the delay, so it is already recorded if the coroutine is
        // cancelled during the wait.
        setResult(resultActivity)
        delay(animationDelay)
        finish()
    }

    /**
     * Back goes to the view model instead of super, so the default finish-on-back does not happen
     * here.
     */
    override fun onBackPressed() {
        viewModel.processEvent(SplashEvent.BackPressedEvent)
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        AdsLogger.log(
            "IRAds_StartActivity",
            "On splash activity result: requestCode:$requestCode, resultCode:$resultCode"
        )
        // 101 is the request code of the immediate update flow.
        if (requestCode != 101) {
            return
        }
        // Any result other than RESULT_OK, such as the user cancelling the update, shows the
        // blocking dialog. RESULT_OK does nothing further here.
        if (resultCode != Activity.RESULT_OK) {
            MaterialAlertDialogBuilder(this@SplashActivity)
                .setCancelable(false)
                .setTitle(getString(R.string.necessary_update_irads))
                .setMessage(getString(R.string.necessary_update_description_irads))
                .setPositiveButton(
                    getString(R.string.update_app_irads),
                    UpdateAppClickListener(this@SplashActivity)
                )
                .setNegativeButton(
                    getString(R.string.close_dialog_irads),
                    CloseDialogClickListener(this@SplashActivity)
                )
                .show()
        }
    }

    private fun renderEffect(effect: SplashEffect) {
        when (effect) {
            SplashEffect.IdleEffect -> Unit
            is SplashEffect.StartImmediateUpdate -> appUpdateManager.startUpdateFlowForResult(
                effect.appUpdateInfo,
                AppUpdateType.IMMEDIATE,
                this,
                101
            )
            is SplashEffect.RedirectToPushLinkAndFinishSplash -> lifecycleScope.launch {
                handlePushLink(effect)
            }
            is SplashEffect.FinishSplash -> lifecycleScope.launch {
                handleFinishSplash(effect)
            }
            is SplashEffect.RedirectToDeepLinkLinkAndFinishSplash -> lifecycleScope.launch {
                repeatOnResumed(effect)
            }
            is SplashEffect.ShowInterstitial -> {
                // The callback is attached before show so the ad-shown notification is delivered
                // to it.
                effect.ad.fullScreenContentCallback = FullScreenShownCallback(this)
                effect.ad.show(this)
            }
            is SplashEffect.ShowAppOpen -> {
                effect.ad.fullScreenContentCallback = FullScreenShownCallbackAlt(this)
                effect.ad.show(this)
            }
        }
    }

    private fun observeEffects() {
        val effects = viewModel.effects
        lifecycleScope.launch {
            // Collection is cancelled when the activity drops below STARTED and restarts on
            // return, so no effect is rendered while stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                effects.collect { effect -> renderEffect(effect) }
            }
        }
    }
}
