package unnamed

/**
 * The splash's ad initialization: every registered placement is started when Remote Config has
 * ads on, and stopped otherwise.
 */
class InitializationRunner(private val splashService: SplashService) {
    fun run() {
        if (splashService.isAdsEnabled) splashService.startAll() else splashService.stopAll()
    }
}
