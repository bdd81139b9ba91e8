/*
 * One-shot commands the splash view model sends to SplashActivity. They are an idle no-op, an
 * immediate update flow, showing an interstitial or app-open ad, a push or deep link redirect, or
 * finishing. Each redirect and finish variant carries an animation delay in milliseconds that
 * passes before the activity finishes.
 */
package com.garbetec.irinterstitial.presentation.splash

import android.net.Uri
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.play.core.appupdate.AppUpdateInfo
import unnamed.NotificationKind

internal sealed interface SplashEffect {

    object IdleEffect : SplashEffect

    data class StartImmediateUpdate(
        val appUpdateInfo: AppUpdateInfo
    ) : SplashEffect

    data class RedirectToPushLinkAndFinishSplash(
        val pushLink: String,
        val notificationKind: NotificationKind,
        val animationDelay: Long,
    ) : SplashEffect

    data class RedirectToDeepLinkLinkAndFinishSplash(
        val deepLink: Uri,
        val animationDelay: Long,
    ) : SplashEffect

    data class ShowInterstitial(
        val ad: InterstitialAd
    ) : SplashEffect

    data class ShowAppOpen(
        val ad: AppOpenAd
    ) : SplashEffect

    data class FinishSplash(
        val animationDelay: Long
    ) : SplashEffect
}
