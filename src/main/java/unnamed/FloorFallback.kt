package unnamed

/**
 * A failed native load at one floor steps down to the next.
 */
class FloorFallback(
    private val manager: AdLoaderManager,
    private val floor: AdFloor,
) : LoadListener {
    override fun onLoaded() {
        AdsLogger.info("IRAds_Native", "${floor.name} native loaded")
    }

    override fun onFailed() {
        manager.fallBack(floor)
    }
}
