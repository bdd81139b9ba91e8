package com.garbetec.irinterstitial.presentation.splash

import android.app.TaskStackBuilder
import android.content.Intent
import androidx.lifecycle.withResumed

internal suspend fun SplashActivity.repeatOnResumed(effect: SplashEffect.RedirectToDeepLinkLinkAndFinishSplash) {
    // The redirect runs once, when the activity is next RESUMED; the finishing delay outlives a pause.
    withResumed {
        TaskStackBuilder.create(this@repeatOnResumed).run {
            val openCompanyShowcaseIntent = Intent(Intent.ACTION_VIEW, effect.deepLink)
            // Adds the target's declared parent activities, so back navigation leads through them.
            addNextIntentWithParentStack(openCompanyShowcaseIntent)
            startActivities()
        }
    }
    finishAfterDelay(effect.animationDelay)
}
