package com.ixtevik.curriculo.util

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Logs a screen view under [screenName].
 */
fun FirebaseAnalytics.logScreenName(screenName: String) {
    logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, Bundle().apply { putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName) })
}
