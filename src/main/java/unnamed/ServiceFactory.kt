package unnamed

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Factory definition: builds the service from the Android context and the injected activity provider.
val splashServiceFactory: (Scope, ParametersHolder) -> SplashServiceImpl = { scope, _ ->
    SplashServiceImpl(
        scope.androidContext(),
        scope.get(ActivityProvider::class, null, null)
    )
}
