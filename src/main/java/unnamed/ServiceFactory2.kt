package unnamed

object ServiceFactory2 : (Scope, ParametersHolder) -> SplashServiceImpl {

    override fun invoke(factoryScope: Scope, parameters: ParametersHolder): SplashServiceImpl {
        // Builds a new SplashServiceImpl on every call. The cast throws if the scope returns
        // anything other than a SplashService.
        return SplashServiceImpl(factoryScope.a(null, SplashService::class, null) as SplashService)
    }
}
