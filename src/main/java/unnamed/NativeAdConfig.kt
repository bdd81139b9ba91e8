package unnamed

import android.app.Application

/**
 * A native placement: its three floor ids, each with its own NativeAdSlot. Preloads skip it while
 * it is stopped.
 */
class NativeAdConfig(
    application: Application,
    adUniqueName: String,
    val highFloorName: String,
    val midFloorName: String,
    val noFloorName: String,
) {
    var enabled: Boolean = true
        private set

    val exceptionClass = ErrorHandler { AdsLogger.error("IRAds_Native", "$adUniqueName: ${it.message}") }

    val highFloorSlot: NativeAdSlot = object : NativeAdSlot(application) {
        override fun adUnitId(): String = highFloorName
    }
    val midFloorSlot: NativeAdSlot = object : NativeAdSlot(application) {
        override fun adUnitId(): String = midFloorName
    }
    val noFloorSlot: NativeAdSlot = object : NativeAdSlot(application) {
        override fun adUnitId(): String = noFloorName
    }

    fun start() {
        enabled = true
    }

    fun stop() {
        enabled = false
    }
}
