/*
 * Holds the ad unit IDs for the no, mid and high floor tiers and for open bidding, together with
 * the remote key names for each and the open bidding switch, behind the AdConfigBase contract. The
 * four ID fields are mutable, and the setters replace the values passed to the constructor, so
 * getOpenBiddingAdId returns whatever was set last. The remote key getters just return their
 * constructor values. Three floor loaders are built during construction, each given this config,
 * the application and the prefix.
 */
package unnamed

import android.app.Application
import android.content.Context

class AdConfig(
    application: Application,
    prefix: String,
    @JvmField val configSupplier: ConfigSupplier<out ConfigItem>,
    @JvmField var noFloorAdId: String,
    @JvmField var midFloorAdId: String,
    @JvmField var highFloorAdId: String,
    @JvmField var openBiddingAdId: String,
    @JvmField val openBiddingActivationRemoteKey: String,
    @JvmField val remoteNoFloorAdIdKey: String,
    @JvmField val remoteMidFloorAdIdKey: String,
    @JvmField val remoteHighFloorAdIdKey: String,
    @JvmField val remoteOpenBiddingAdIdKey: String,
    @JvmField val openBiddingEnabled: Boolean,
) : AdConfigBase() {
    /**
     * The application itself is kept as the Context; property initializers run in declaration
     * order, so this is assigned before highFloorLoader reads it.
     */
    @JvmField val context: Context = application
    /**
     * Each loader receives this while the constructor is still running, so it is handed the config
     * before any setter has run.
     */
    @JvmField val noFloorLoader = AppBoundConfig(this, application, prefix)
    @JvmField val midFloorLoader = ConfigViewModel(this, application, prefix)
    @JvmField val highFloorLoader = FloorConfig(this, context, prefix)


    override fun getHighFloorAdIdValue(): String {
        throw NullPointerException()
    }

    override fun getMidFloorAdIdValue(): String {
        throw NullPointerException()
    }

    override fun getNoFloorAdIdValue(): String {
        throw NullPointerException()
    }

    /**
     * Overwrites the ID given at construction; later calls to getOpenBiddingAdId see the new
     * value.
     */
    override fun setOpenBiddingAdId(id: String) {
        this.openBiddingAdId = id
    }

    override fun setHighFloorAdId(id: String) {
        this.highFloorAdId = id
    }

    override fun setMidFloorAdId(id: String) {
        this.midFloorAdId = id
    }

    override fun setNoFloorAdId(id: String) {
        this.noFloorAdId = id
    }

    override fun getConfigSupplier(): ConfigSupplier<out ConfigItem> {
        throw NullPointerException()
    }

    override fun getOpenBiddingActivationRemoteKey(): String {
        return this.openBiddingActivationRemoteKey
    }

    override fun getOpenBiddingAdId(): String {
        return this.openBiddingAdId
    }

    override fun getRemoteHighFloorAdIdKey(): String {
        return this.remoteHighFloorAdIdKey
    }

    override fun getRemoteMidFloorAdIdKey(): String {
        return this.remoteMidFloorAdIdKey
    }

    override fun getRemoteNoFloorAdIdKey(): String {
        return this.remoteNoFloorAdIdKey
    }

    override fun getRemoteOpenBiddingAdIdKey(): String {
        return this.remoteOpenBiddingAdIdKey
    }
}
