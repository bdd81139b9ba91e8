/*
 * Serves the splash screen's DataSource calls. fetchRemoteConfig applies Firebase Remote Config
 * settings, defaults and a fetch within five seconds, and save loads an app-open ad. delete loads
 * a splash interstitial, and update hands this instance to preloadAdsAsync on the main dispatcher.
 * Both ad loads pick their key strings from AdSettings.adType and run under a time limit taken
 * from AdSettings.timeoutMillis. Config failures are absorbed, whereas an ad load that runs too
 * long throws its timeout to the caller.
 */
package unnamed

import android.content.Context
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.firebase.remoteconfig.remoteConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Loads the Remote Config values and the splash app-open and interstitial ads, picking ad keys by
 * AdSettings.adType.
 */
class SplashServiceImpl(
    val context: Context,
    val mostRecentActivityService: ActivityProvider
) : DataSource {
    override suspend fun fetchRemoteConfig() {
        // withTimeoutOrNull stops the three steps after 5000 ms and returns null rather than
        // throwing, and runCatching absorbs any exception from them, so errors and slow fetches do
        // not escape this block.
        withTimeoutOrNull(5000) {
            runCatching {
                // Debug runs allow a fetch on every call; otherwise Remote Config may serve cached
                // values for up to 43,200 s (12 hours).
                val minimumFetchInterval = if (AdSettings.isDebug) 0L else 43_200L
                val defaultsVersion = AdSettings.defaultsVersion

                val configSettings = FirebaseRemoteConfigSettings.Builder()
                    .setMinimumFetchIntervalInSeconds(minimumFetchInterval)
                    .build()

                // Settings and defaults are awaited before fetchAndActivate, so the fetch already
                // uses the chosen interval.
                Firebase.remoteConfig.setConfigSettingsAsync(configSettings).await()
                Firebase.remoteConfig.setDefaultsAsync(defaultsVersion).await()
                Firebase.remoteConfig.fetchAndActivate().await()
            }
        }
        AdSettings.lastFetchTime
    }

    override suspend fun save() {
        AdsLogger.log("IRAds", "Loading AppOpen interstitial", "[INFO]")

        val keyAdId: String
        val highKey: String
        val noAdKey: String
        val midKey: String
        val midNoAdKey: String
        val noScoreKey: String
        val noScoreMidKey: String
        // Both branches assign every key, which the compiler requires before any of them can be
        // read, so this when must cover each AdType case.
        when (AdSettings.adType) {
            is AdType.Default -> {
                keyAdId = "IRAds_Default_Splash_App_Open_Ad"
                highKey = "HIGH_SPLASH_APP_OPEN_LOADED"
                noAdKey = "HIGH_SPLASH_APP_OPEN_NOT_LOADED"
                midKey = "MID_SPLASH_APP_OPEN_LOADED"
                midNoAdKey = "MID_SPLASH_APP_OPEN_NOT_LOADED"
                noScoreKey = "NO_SPLASH_APP_OPEN_LOADED"
                noScoreMidKey = "NO_SPLASH_APP_OPEN_NOT_LOADED"
            }

            is AdType.Push -> {
                keyAdId = "IRAds_Push_Splash_App_Open_Ad"
                highKey = "HIGH_PUSH_APP_OPEN_LOADED"
                noAdKey = "HIGH_PUSH_APP_OPEN_NOT_LOADED"
                midKey = "MID_PUSH_APP_OPEN_LOADED"
                midNoAdKey = "MID_PUSH_IAPP_OPEN_NOT_LOADED"
                noScoreKey = "NO_PUSH_APP_OPEN_LOADED"
                noScoreMidKey = "NO_PUSH_APP_OPEN_NOT_LOADED"
            }
        }

        // A new loader is built on every call, keyed by the ad unit chosen above.
        val appOpenAd = AppOpenAdLoader(keyAdId, context)

        // Fall back to 30 s when the configured timeout is outside 3..30 s
        val timeoutMillis = AdSettings.timeoutMillis
        // withTimeout throws TimeoutCancellationException if loadAdSafely runs past the limit; for
        // example, a configured 2000 or 45000 runs as 30000, while 8000 is kept.
        withTimeout(if (timeoutMillis in 3000L..30000L) timeoutMillis else 30000L) {
            appOpenAd.loadAdSafely()
        }
    }

    override suspend fun delete() {
        AdsLogger.log("IRAds", "Loading splash-specific interstitial", "[INFO]")

        val keyAdId: String
        val highKey: String
        val noAdKey: String
        val midKey: String
        val midNoAdKey: String
        val noScoreKey: String
        val noScoreMidKey: String
        // Same selection as in save, but with interstitial key names; all six status keys are then
        // passed to load.
        when (AdSettings.adType) {
            is AdType.Default -> {
                keyAdId = "IRAds_Default_Splash_Interstitial_Ad"
                highKey = "HIGH_SPLASH_INTERSTITIAL_LOADED"
                noAdKey = "HIGH_SPLASH_INTERSTITIAL_NOT_LOADED"
                midKey = "MID_SPLASH_INTERSTITIAL_LOADED"
                midNoAdKey = "MID_SPLASH_INTERSTITIAL_NOT_LOADED"
                noScoreKey = "NO_SPLASH_INTERSTITIAL_LOADED"
                noScoreMidKey = "NO_SPLASH_INTERSTITIAL_NOT_LOADED"
            }

            is AdType.Push -> {
                keyAdId = "IRAds_Push_Splash_Interstitial_Ad"
                highKey = "HIGH_PUSH_INTERSTITIAL_LOADED"
                noAdKey = "HIGH_PUSH_INTERSTITIAL_NOT_LOADED"
                midKey = "MID_PUSH_INTERSTITIAL_LOADED"
                midNoAdKey = "MID_PUSH_INTERSTITIAL_NOT_LOADED"
                noScoreKey = "NO_PUSH_INTERSTITIAL_LOADED"
                noScoreMidKey = "NO_PUSH_INTERSTITIAL_NOT_LOADED"
            }
        }

        val interstitialAd = SplashInterstitialAd(keyAdId, context)

        // Fall back to 30 s when the configured timeout is outside 3..30 s
        val timeoutMillis = AdSettings.timeoutMillis
        // Same clamp as in save; overrunning it throws out of load to the caller instead of
        // returning quietly.
        withTimeout(if (timeoutMillis in 3000L..30000L) timeoutMillis else 30000L) {
            interstitialAd.load(
                highKey,
                noAdKey,
                midKey,
                midNoAdKey,
                noScoreKey,
                noScoreMidKey
            )
        }
    }

    override suspend fun update() {
        // update suspends until the block on the main dispatcher returns.
        withContext(Dispatchers.Main) {
            preloadAdsAsync(this@SplashServiceImpl)
        }
    }
}
