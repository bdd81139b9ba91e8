package unnamed

import android.app.Application

/**
 * @property state The configuration whose [AdConfig.midFloorAdId] serves as the tag.
 */
class ConfigViewModel(
    val state: AdConfig,
    application: Application,
    mid: String
) : TaggedComponent(application, mid) {
    /**
     * Returns the tag associated with this instance.
     *
     * @return The [AdConfig.midFloorAdId] of [state].
     */
    override fun getTag(): String {
        // The tag is read from state on every call, not from mid.
        return state.midFloorAdId
    }
}
