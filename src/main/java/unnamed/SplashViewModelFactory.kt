package unnamed

import com.garbetec.irinterstitial.presentation.splash.SplashViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SplashViewModelFactory : (Scope, ParametersHolder) -> SplashViewModel {

    override fun invoke(factoryScope: Scope, parameters: ParametersHolder): SplashViewModel {
        // Builds a new SplashViewModel on every call, around the SplashService the scope holds.
        return SplashViewModel(factoryScope.get(SplashService::class, null, null))
    }
}
