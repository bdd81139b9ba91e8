package unnamed

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ParametersBuilder

/**
 * Logs a screen view with [screenName]; the screens call it under the names below, as a function
 * or on the analytics instance.
 */
fun logScreenView(firebaseAnalytics: FirebaseAnalytics, screenName: String) {
    val params = ParametersBuilder()
    params.param(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
    firebaseAnalytics.logEvent("screen_view", params.bundle)
}

fun logScreenName(firebaseAnalytics: FirebaseAnalytics, screenName: String) = logScreenView(firebaseAnalytics, screenName)

@JvmName("logScreenNameOn")
fun FirebaseAnalytics.logScreenName(screenName: String) = logScreenView(this, screenName)

@JvmName("logScreenViewOn")
fun FirebaseAnalytics.logScreenView(screenName: String) = logScreenView(this, screenName)

fun FirebaseAnalytics.screenName(screenName: String) = logScreenView(this, screenName)

/**
 * Logs a screen view with the screen's class name.
 */
fun FirebaseAnalytics.logScreenClass(screenClass: String) {
    val params = ParametersBuilder()
    params.param(FirebaseAnalytics.Param.SCREEN_CLASS, screenClass)
    logEvent("screen_view", params.bundle)
}
