package unnamed

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ParametersBuilder

fun logScreenView(firebaseAnalytics: FirebaseAnalytics, screenName: String) {
    val params = ParametersBuilder()
    params.param(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
    firebaseAnalytics.logEvent("screen_view", params.bundle)
}
