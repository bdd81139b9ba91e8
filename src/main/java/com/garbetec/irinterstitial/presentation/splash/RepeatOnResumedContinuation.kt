package com.garbetec.irinterstitial.presentation.splash

import android.app.TaskStackBuilder
import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch

internal suspend fun SplashActivity.repeatOnResumed(effect: SplashEffect.RedirectToDeepLinkLinkAndFinishSplash) {
    // The redirect runs the first time the activity reaches RESUMED; the finishing delay outlives a pause.
    var redirected = false
    repeatOnLifecycle(Lifecycle.State.RESUMED) {
        if (redirected) return@repeatOnLifecycle
        redirected = true
        TaskStackBuilder.create(this@repeatOnResumed).run {
            val openCompanyShowcaseIntent = Intent(Intent.ACTION_VIEW, effect.deepLink)
            // Adds the target's declared parent activities, so back navigation leads through them.
            addNextIntentWithParentStack(openCompanyShowcaseIntent)
            startActivities()
        }
        lifecycleScope.launch { finishAfterDelay(effect.animationDelay) }
    }
}
