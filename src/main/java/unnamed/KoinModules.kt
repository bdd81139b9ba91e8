package unnamed

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

val appModule = module {
    // single gives one shared instance for the whole container.
    single<FirebaseAuth> {
        FirebaseAuth.getInstance()
    }
    single<FirebaseCrashlytics> {
        FirebaseCrashlytics.getInstance()
    }
    single<FirebaseAnalytics> {
        // Analytics is the only one here built from the application context.
        FirebaseAnalytics.getInstance(androidApplication())
    }
    single<FirebaseRemoteConfig> {
        FirebaseRemoteConfig.getInstance()
    }
    single<FirebaseFirestore> {
        FirebaseFirestore.getInstance()
    }
    // factory builds a new wrapper on every request; get() resolves its constructor argument by
    // type.
    factory<RemoteConfigWrapper> {
        RemoteConfigWrapper(get())
    }
}
