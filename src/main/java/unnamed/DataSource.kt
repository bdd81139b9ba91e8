package unnamed

/**
 * The splash's data source: fetchRemoteConfig, save (the splash app-open load), delete (the splash
 * interstitial load) and update (the preload of the other placements) suspend. What AdsSplashManager
 * asks of it is made of these.
 */
interface DataSource {
    suspend fun fetchRemoteConfig()
    suspend fun save()
    suspend fun delete()
    suspend fun update()

    /** Loads the splash interstitial. */
    suspend fun load(): AdResult {
        delete()
        return AppSession.splashAd
    }

    /** The splash ad a load left ready, taken so that it shows once. */
    suspend fun show(): AdResult = AppSession.splashAd.also { AppSession.splashAd = AdResult.NotLoaded }

    /** Loads the splash app-open ad. */
    suspend fun onAppOpenEvent() = save()

    /** Preloads the other placements. */
    suspend fun awaitCompletion() = update()
}
