package unnamed

import android.app.Activity
import com.google.android.play.core.appupdate.AppUpdateInfo
import java.util.Date

/**
 * The splash screen's work, as its view model asks for it.
 */
interface SplashService {
    val isAdsEnabled: Boolean
    val launchType: LaunchType

    fun isNetworkAvailable(): Boolean
    suspend fun fetchRemoteConfig()
    suspend fun runInitialization()
    suspend fun checkInAppUpdate(): AppUpdateInfo?
    suspend fun loadAds(): AdResult
    suspend fun showAdsIfReady(): AdResult
    fun startAll()
    fun stopAll()
    suspend fun onAppOpenEvent()
    fun shouldShowAppOpen(): Boolean
    fun logSplashDuration()
    fun logInterstitialShown(start: Date)
    fun logSplashAppOpenShown(start: Date)
    suspend fun awaitCompletion()

    /**
     * The splash's activity result: OK when it showed an ad, CANCELED otherwise.
     */
    fun resultFor(hasShowedAds: Boolean): Int =
        if (hasShowedAds) Activity.RESULT_OK else Activity.RESULT_CANCELED
}
