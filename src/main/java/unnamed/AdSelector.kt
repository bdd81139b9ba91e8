package unnamed

import android.app.Application

/**
 * A rewarded placement: its three floor ids, each with its own AdRequester. Preloads skip it while
 * it is stopped.
 */
class AdSelector(
    application: Application,
    adUniqueName: String,
    val highFloorId: String,
    val midFloorId: String,
    val noFloorId: String,
) {
    var enabled: Boolean = true
        private set

    val loadOptions = ErrorHandler { Logger2.error("IRAds_Rewarded", "$adUniqueName: ${it.message}") }

    private val highFloorRequester: AdRequester = object : AdRequester(application) {
        override fun adUnitId(): String = highFloorId
    }
    private val midFloorRequester: AdRequester = object : AdRequester(application) {
        override fun adUnitId(): String = midFloorId
    }
    private val noFloorRequester: AdRequester = object : AdRequester(application) {
        override fun adUnitId(): String = noFloorId
    }

    fun highRequester(): AdRequester = highFloorRequester
    fun midRequester(): AdRequester = midFloorRequester
    fun noFloorRequester(): AdRequester = noFloorRequester

    fun highId(): String = highFloorId
    fun midId(): String = midFloorId
    fun noFloorId(): String = noFloorId

    fun requestKey(): ErrorHandler = loadOptions

    fun start() {
        enabled = true
    }

    fun stop() {
        enabled = false
    }
}
