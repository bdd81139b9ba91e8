package unnamed

/**
 * The ads library's settings that SplashServiceImpl read as statics of AdConfig (a class with no
 * companion): the debug flag, the Remote Config defaults, the last fetch, the splash units' type
 * (by how the app was launched) and the splash ad load timeout (DrawerUtils' timeoutMillis).
 */
object AdSettings {
    val isDebug: Boolean = BuildConfig.DEBUG

    val defaultsVersion: Map<String, Any> = mapOf(
        "ads_enabled" to true,
        "enable_in_app_update" to true,
        "should_show_app_open_on_default_initialization" to true,
        "should_show_app_open_on_push_initialization" to false,
    )

    var lastFetchTime: Long = 0L

    val adType: AdType
        get() = if (AppSession.launchType is LaunchType.Push) AdType.Push else AdType.Default

    var timeoutMillis: Long = 30000L
}
