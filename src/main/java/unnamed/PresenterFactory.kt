/*
 * Koin definition that builds a Presenter from the scope's PresenterDependency, ignoring any
 * passed parameters.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder

object PresenterFactory : Function2<FactoryScope, ParametersHolder, Presenter> {
    override fun invoke(scope: FactoryScope, parameters: ParametersHolder) =
        Presenter(scope.get(null, PresenterDependency::class, null))
}
