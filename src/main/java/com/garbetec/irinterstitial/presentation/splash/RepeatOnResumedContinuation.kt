package com.garbetec.irinterstitial.presentation.splash

import android.app.TaskStackBuilder
import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun SplashActivity.repeatOnResumed(effect: SplashEffect.RedirectToDeepLinkLinkAndFinishSplash) {
    // The block runs each time the activity reaches RESUMED and is cancelled when it drops below.
    repeatOnLifecycle(Lifecycle.State.RESUMED) {
        TaskStackBuilder.create(this@repeatOnResumed).run {
            val openCompanyShowcaseIntent = Intent(Intent.ACTION_VIEW, effect.deepLink)
            // Adds the target's declared parent activities, so back navigation leads through them.
            addNextIntentWithParentStack(openCompanyShowcaseIntent)
            startActivities()
        }
        finishAfterDelay(effect.animationDelay)
    }
}
