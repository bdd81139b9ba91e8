// Stands for the internals of the ad and app-event SDKs (Facebook's request batches and progress counting, Vungle's
// session events), under the minified or other names that the code uses, which no served package exposes under
// these names. Only the members that the code calls; a body only where a caller needs one, and then the plainest.
package unnamed

import android.content.Context
import android.os.Handler
import com.google.gson.JsonObject
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicLong

interface StatsSink {
    fun setKey(key: StatsKey?)
}

interface StatsKey

class KeyStats(handler: Handler, key: StatsKey) {
    var bytes: Long = 0
}

abstract class OmidHolder {
    @JvmField
    var contextRef: WeakReference<Context> = WeakReference(null)
}

enum class SessionEvent { OM_SDK }

enum class SessionAttribute { ENABLED, SUCCESS, TIMESTAMP }

class SessionData {
    @JvmField
    var event: SessionEvent? = null

    @JvmField
    var json: JsonObject? = null
}

object SessionEvents {
    @JvmStatic
    fun recordWithTimestamp(json: JsonObject, timestampKey: String, tracker: com.vungle.warren.z, data: SessionData) {}
}

interface ka2

abstract class oa2 {
    val c: Handler? = null
    val f: List<Any> = emptyList()

    interface b {
        fun b()
    }
}

abstract class a15 {
    var c: Long = 0
    var d: Long = 0
    var e: Long = 0
    var f: Long = 0

    abstract fun a()
}

interface y05 {
    fun a(request: ka2?)
}

object xp1 {
    fun a(): android.content.Context = throw UnsupportedOperationException()
    val h = AtomicLong()
}

class NotifyRunnable(val kind: Int, val callback: Any, val stream: Any) : Runnable {
    override fun run() {}
}

// Facebook's and Vungle's SDK settings and state, as unnamed/AtomicRefHolder.java and ActivityTimerTask.java name them.
abstract class SdkConfig {
    companion object {
        @JvmStatic
        var applicationId: String = ""

        @JvmStatic
        lateinit var applicationContext: android.content.Context
    }
}

abstract class SdkState

// The custom-tabs service that InMobi's in-app browser binds, as unnamed/CustomTabsConnector.java calls it.
interface ServiceProxy {
    @Throws(android.os.RemoteException::class)
    fun newSession(session: PostMessageSession): Boolean
}

abstract class CustomTabsServiceConnection : android.content.ServiceConnection {
    abstract fun setApplicationContext(context: android.content.Context)
}

class CustomTabsSession(service: ServiceProxy, session: PostMessageSession, componentName: android.content.ComponentName)

// Facebook's activity-lifecycle session tracking, as unnamed/ActivityTimerTask.java reads and calls it.
object LifecycleTracker {
    @JvmField
    var sessionInfo: SessionInfo? = null

    @JvmField
    val foregroundCount = java.util.concurrent.atomic.AtomicInteger()

    @JvmField
    val scheduleLock = Any()

    @JvmField
    val scheduler: java.util.concurrent.ScheduledExecutorService =
        java.util.concurrent.Executors.newSingleThreadScheduledExecutor()

    @JvmField
    var currentFuture: java.util.concurrent.ScheduledFuture<*>? = null

    @JvmField
    var resumeTime = 0L

    @JvmStatic
    fun currentSessionId(): String? = null
}

class SessionInfo(sessionStartTime: Long, sessionLastEventTime: Long?) {
    @JvmField
    var lastEventTime: Long? = sessionLastEventTime

    fun commit() {}
}

class SessionTimeoutTask(eventTime: Long, activityName: String) : Runnable {
    override fun run() {}
}

object TimeSpentLogger

object LoggingGate {
    @JvmStatic
    fun isAllowed(): Boolean = false
}

// The banner manager and its callbacks, as unnamed/ActivityAdBinder.kt calls them.
interface AdManager {
    fun loadAd(adContainer: android.view.ViewGroup, activity: android.app.Activity)

    fun showAd(activity: android.app.Activity, adContainer: android.view.ViewGroup, adFloor: AdFloor)
}

interface AdCallbacks {
    fun onLoad()

    fun onComplete()
}

// The parts of the consent request body that unnamed/ConsentRequestData.java holds.
class DeviceInfo

class RequestInfo

class ConsentInfo

// The ads library's floor config base, its remote config supplier and its loaders' bases, as unnamed/AdConfig.kt,
// AppBoundConfig.kt and ConfigViewModel.kt use them.
interface ConfigItem

interface ConfigSupplier<T>

abstract class AdConfigBase {
    abstract fun getHighFloorAdIdValue(): String

    abstract fun getMidFloorAdIdValue(): String

    abstract fun getNoFloorAdIdValue(): String

    abstract fun setOpenBiddingAdId(id: String)

    abstract fun setHighFloorAdId(id: String)

    abstract fun setMidFloorAdId(id: String)

    abstract fun setNoFloorAdId(id: String)

    abstract fun getConfigSupplier(): ConfigSupplier<out ConfigItem>

    abstract fun getOpenBiddingActivationRemoteKey(): String

    abstract fun getOpenBiddingAdId(): String

    abstract fun getRemoteHighFloorAdIdKey(): String

    abstract fun getRemoteMidFloorAdIdKey(): String

    abstract fun getRemoteNoFloorAdIdKey(): String

    abstract fun getRemoteOpenBiddingAdIdKey(): String
}

abstract class AppAdBase(application: android.app.Application, adUnique: String) {
    abstract val adUnitId: String
}

abstract class TaggedComponent(application: android.app.Application, tag: String) {
    abstract fun getTag(): String
}

class FloorConfig(config: AdConfig, context: Context, prefix: String)

// The interstitial callback that unnamed/NoInterstitialLoadedHandler.kt implements.
interface InterstitialCallback {
    fun onNoInterstitialLoaded()
}

// The rewarded loader that unnamed/SectionsClickListener.java hands to its delayed runnable.
class AdLoader

// The Open Measurement ad session state that unnamed/BrowserUtils.kt checks.
interface a17 {
    val b: Configuration
    val f: Boolean
    val g: Boolean

    interface Configuration {
        val a: t07
    }
}

enum class t07 { NATIVE }
