/*
 * Handles a push-notification redirect in three steps. It logs an analytics event for the Link,
 * Performance and Blog kinds, and nothing for others. It then opens the link and finishes the
 * splash after the animation delay.
 */
package com.garbetec.irinterstitial.presentation.splash

import android.content.Intent
import android.net.Uri
import android.os.Build
import com.google.firebase.analytics.analytics
import com.google.firebase.Firebase
import unnamed.ActivityUtils
import unnamed.NotificationKind

internal suspend fun SplashActivity.handlePushLink(effect: SplashEffect.RedirectToPushLinkAndFinishSplash) {
    when (effect.notificationKind) {
        NotificationKind.Link -> Firebase.analytics.logEvent("NOTIFICATION_LINK_OPENED", null)
        NotificationKind.Performance -> Firebase.analytics.logEvent("NOTIFICATION_PERFORMANCE_OPENED", null)
        NotificationKind.Blog -> Firebase.analytics.logEvent("NOTIFICATION_BLOG_OPENED", null)
        else -> Unit
    }
    val pushLink = Intent(Intent.ACTION_VIEW)
    // On API 30 and above the link is opened through ActivityUtils.openLink. Below that, the
    // intent path is used.
    if (Build.VERSION.SDK_INT >= 30) {
        ActivityUtils.openLink(this, effect.pushLink)
    } else {
        pushLink.data = Uri.parse(effect.pushLink)
        // Without this check startActivity would throw ActivityNotFoundException, so a link
        // nothing can handle is skipped silently.
        if (pushLink.resolveActivity(packageManager) != null) {
            startActivity(pushLink)
        }
    }
    finishAfterDelay(effect.animationDelay)
}
