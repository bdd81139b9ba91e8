/*
 * Declares the app's Koin dependency graph. Firebase services, the activity tracker and theme
 * preferences are singletons shared app-wide, while RemoteConfigWrapper, DataSource and
 * SplashService are rebuilt on every request. SplashService takes its third dependency from the
 * graph through get().
 */
package unnamed

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

val appModule = module {
    single<FirebaseAuth> {
        FirebaseAuth.getInstance()
    }
    // The definition comes from CrashlyticsSingletonFactory rather than an inline lambda.
    single<FirebaseCrashlytics>(definition = CrashlyticsSingletonFactory)
    single<FirebaseAnalytics> {
        FirebaseAnalytics.getInstance(androidApplication())
    }
    single<FirebaseRemoteConfig> {
        FirebaseRemoteConfig.getInstance()
    }
    single<FirebaseFirestore> {
        FirebaseFirestore.getInstance()
    }
    // Being a factory, each injection gets a new wrapper around the single FirebaseRemoteConfig.
    factory<RemoteConfigWrapper> {
        RemoteConfigWrapper(get())
    }
    // Created when Koin starts, so it tracks activities from the first one on.
    single<ActivityProvider>(createdAtStart = true) {
        // The tracker is registered for lifecycle callbacks as soon as it is built.
        ActivityTracker().also { androidApplication().registerActivityLifecycleCallbacks(it) }
    }
    single<ThemePreferences> {
        ThemePreferences(androidContext())
    }
    viewModel {
        StartViewModel()
    }
    factory<DataSource>(definition = splashServiceFactory)
    factory<SplashService> {
        AdsSplashManager(androidContext(), NetworkService(), get())
    }
    viewModel(definition = SplashViewModelFactory)
}
