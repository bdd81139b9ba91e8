/*
 * Implements the splash flow's service. It passes config fetching, ad loading and showing,
 * app-open events and completion waits to the DataSource, and reads feature flags from Firebase
 * Remote Config. It starts or stops every ad held in AdRegistry and reports splash timings to
 * Firebase Analytics. It shares state through AppSession: it writes adsEnabled on each read of
 * isAdsEnabled and reads launchType and splashStartTime. logSplashDuration must only run after
 * splashStartTime has been set.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.firebase.analytics.analytics
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Date
import java.util.Locale
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class AdsSplashManager(
    private val context: Context,
    private val networkService: NetworkService,
    private val service: DataSource,
) : SplashService {

    /**
     * Each read has a side effect: it copies the current Remote Config flag into
     * AppSession.adsEnabled.
     */
    override val isAdsEnabled: Boolean
        get() = Firebase.remoteConfig.getBoolean("ads_enabled")
            .also { AppSession.adsEnabled = it }

    override suspend fun fetchRemoteConfig() {
        service.fetchRemoteConfig()
    }

    override fun isNetworkAvailable(): Boolean {
        return NetworkUtils.isConnected(context)
    }

    /**
     * The runner works on the IO dispatcher, so blocking work stays off the caller's thread, and
     * the call suspends until run() returns.
     */
    override suspend fun runInitialization() = withContext(Dispatchers.IO) {
        InitializationRunner(this@AdsSplashManager).run()
    }

    override suspend fun checkInAppUpdate(): com.google.android.play.core.appupdate.AppUpdateInfo? {
        // Turns the Play Core task callback into a suspend result: AppUpdateListener gets the
        // continuation and must resume it exactly once, because a second resume throws
        // IllegalStateException.
        return suspendCoroutine { cont ->
            if (!Firebase.remoteConfig.getBoolean("enable_in_app_update")) {
                // When the remote flag is off, the result is null and no update manager is
                // created; the early return keeps the listener path from resuming a second time.
                cont.resume(null)
                return@suspendCoroutine
            }

            AppUpdateManagerFactory.create(context)
                .appUpdateInfo
                .addOnCompleteListener(AppUpdateListener(cont))
        }
    }

    override suspend fun loadAds(): AdResult {
        return service.load()
    }

    override suspend fun showAdsIfReady(): AdResult {
        return service.show()
    }

    /**
     * Starts every entry of all nine AdRegistry maps in a fixed order: configs, interstitials,
     * primary then fallback banners, ad units, app-open, native, then primary and fallback
     * rewarded.
     */
    override fun startAll() {
        for (e in AdRegistry.adConfigs.entries) {
            e.value.start()
        }
        for (e in AdRegistry.interstitialAds.entries) {
            e.value.start()
        }
        for (e in AdRegistry.primaryBanners.entries) {
            e.value.start()
        }
        for (e in AdRegistry.fallbackBanners.entries) {
            e.value.start()
        }
        for (e in AdRegistry.adUnits.entries) {
            e.value.start()
        }
        for (e in AdRegistry.appOpenAds.entries) {
            e.value.start()
        }
        for (e in AdRegistry.nativeAds.entries) {
            e.value.start()
        }
        for (e in AdRegistry.primaryRewarded.entries) {
            e.value.start()
        }
        for (e in AdRegistry.fallbackRewarded.entries) {
            e.value.start()
        }
    }

    /**
     * Stops the maps in the same order startAll uses, not in reverse.
     */
    override fun stopAll() {
        for (e in AdRegistry.adConfigs.entries) {
            e.value.stop()
        }
        for (e in AdRegistry.interstitialAds.entries) {
            e.value.stop()
        }
        for (e in AdRegistry.primaryBanners.entries) {
            e.value.stop()
        }
        for (e in AdRegistry.fallbackBanners.entries) {
            e.value.stop()
        }
        for (e in AdRegistry.adUnits.entries) {
            e.value.stop()
        }
        for (e in AdRegistry.appOpenAds.entries) {
            e.value.stop()
        }
        for (e in AdRegistry.nativeAds.entries) {
            e.value.stop()
        }
        for (e in AdRegistry.primaryRewarded.entries) {
            e.value.stop()
        }
        for (e in AdRegistry.fallbackRewarded.entries) {
            e.value.stop()
        }
    }

    override suspend fun onAppOpenEvent() {
        service.onAppOpenEvent()
    }

    override val launchType: LaunchType get() = AppSession.launchType

    override fun shouldShowAppOpen(): Boolean {
        // Only the Default and Push launch types map to a flag key, and any other launch type
        // throws DataException instead of returning false.
        val key = when (launchType){
            is LaunchType.Default -> "should_show_app_open_on_default_initialization"
            is LaunchType.Push -> "should_show_app_open_on_push_initialization"
            else -> throw DataException()
        }
        return Firebase.remoteConfig.getBoolean(key)
    }

    override fun logSplashDuration() {
        // The !! throws NullPointerException if AppSession.splashStartTime was never set before
        // this call.
        val start = AppSession.splashStartTime!!
        val now = Date()

        val diff = now.time - start.time
        logTiming(diff, "START_SPLASH", formatSeconds(diff))

        // Sorts the duration into three buckets: above 8000 ms is slow, 5001 to 8000 ms is
        // moderate, and 5000 ms or less is fast. For example, 6200 ms logs START_SPLASH and then
        // START_SPLASH_MODERATE.
        if (diff > 8000) Firebase.analytics.logEvent("START_SPLASH_SLOW", null)
        else if (diff > 5000) Firebase.analytics.logEvent("START_SPLASH_MODERATE", null)
        else Firebase.analytics.logEvent("START_SPLASH_FAST", null)
    }

    override fun logInterstitialShown(start: Date) {
        val now = Date()
        // The start time comes from the caller, so a start time in the future gives a negative
        // duration.
        val diff = now.time - start.time
        logTiming(diff, "START_SPLASH_INTERSTITIAL_SHOW", formatSeconds(diff))
    }

    override fun logSplashAppOpenShown(start: Date) {
        val diff = Date().time - start.time
        logTiming(diff, "START_SPLASH_APP_OPEN_SHOW", formatSeconds(diff))
    }

    override suspend fun awaitCompletion() {
        service.awaitCompletion()
    }

    companion object {
        /**
         * Two decimals, e.g. 1234 ms gives 1,23 seconds, using the locale's decimal separator.
         */
        fun formatSeconds(millis: Long): String {
            // Dividing by 1000.0 keeps the fraction: 1234 ms gives 1.234 before rounding.
            val seconds = millis / 1000.0
            // The locale is fixed, so the text does not change with the device's locale settings.
            return String.format(Locale("pt", "BR"), "%.2f seconds", seconds)
        }

        private fun logTiming(millis: Long, event: String, seconds: String) {
            // Each timing event carries both the raw milliseconds and the formatted text, under
            // the same two parameter names.
            Firebase.analytics.logEvent(event, Bundle().apply {
                putLong("time_in_millis", millis)
                putString("time_in_seconds", seconds)
            })
        }
    }
}
