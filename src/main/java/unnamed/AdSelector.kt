/*
 * Builds one RewardedAdManager per floor at construction, each returning its own floor id from
 * adUnitId. It exposes the managers, the ids and one shared error handler through plain accessors.
 * The enabled flag is the only state that changes after construction.
 */
package unnamed

import android.app.Application

/**
 * A rewarded placement: its three floor ids, each with its own RewardedAdManager. Preloads skip it while
 * it is stopped.
 */
class AdSelector(
    application: Application,
    adUniqueName: String,
    val highFloorId: String,
    val midFloorId: String,
    val noFloorId: String,
) {
    /**
     * Starts enabled, so a new selector takes part in preloads until stop is called; the private
     * setter leaves start and stop as the only writers.
     */
    var enabled: Boolean = true
        private set

    /**
     * Each error is logged with the placement's name as a prefix, in the form "name: message".
     */
    val loadOptions = ErrorHandler { AdsLogger.error("IRAds_Rewarded", "$adUniqueName: ${it.message}") }

    /**
     * The anonymous subclass overrides adUnitId to return the same id that it also passes to the
     * constructor.
     */
    private val highFloorRequester: RewardedAdManager = object : RewardedAdManager(application, highFloorId) {
        override fun adUnitId(): String = highFloorId
    }
    private val midFloorRequester: RewardedAdManager = object : RewardedAdManager(application, midFloorId) {
        override fun adUnitId(): String = midFloorId
    }
    private val noFloorRequester: RewardedAdManager = object : RewardedAdManager(application, noFloorId) {
        override fun adUnitId(): String = noFloorId
    }

    fun highRequester(): RewardedAdManager = highFloorRequester
    fun midRequester(): RewardedAdManager = midFloorRequester
    fun noFloorRequester(): RewardedAdManager = noFloorRequester

    fun highId(): String = highFloorId
    fun midId(): String = midFloorId
    fun noFloorId(): String = noFloorId

    /**
     * Returns the same handler object on every call.
     */
    fun requestKey(): ErrorHandler = loadOptions

    fun start() {
        enabled = true
    }

    fun stop() {
        enabled = false
    }
}
