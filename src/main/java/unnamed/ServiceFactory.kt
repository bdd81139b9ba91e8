package unnamed

// Factory definition: builds the service from the Android context and the injected preference manager.
val splashServiceFactory: (jb5, rc4) -> SplashServiceImpl = { scope, _ ->
    SplashServiceImpl(
        lx5.g(scope),
        scope.a(null, yw4.a(PreferenceManager::class.java), null) as PreferenceManager
    )
}
