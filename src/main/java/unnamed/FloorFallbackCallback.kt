package unnamed

/**
 * A failed rewarded preload at one floor steps down to the next.
 */
class FloorFallbackCallback(
    private val manager: RewardedAdFloorManager,
    private val floor: AdFloor,
) : LoadListener {
    override fun onLoaded() {
        RewardedAdFloorManager.logDebug(manager, "${floor.name} rewarded preloaded")
    }

    override fun onFailed() {
        manager.requestNextFloor(floor)
    }
}
