package unnamed

import android.content.ComponentCallbacks
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import kotlin.reflect.KClass

@OptIn(KoinInternalApi::class)
internal fun <T : ViewModel> resolveViewModel(
    owner: ViewModelStoreOwner,
    scope: Qualifier?,
    viewModelClass: KClass<T>,
    parameters: ParametersDefinition?
): T {
    // Owners that are ComponentCallbacks resolve from their own scope. Others use the root scope
    // of the global Koin app, which must already be started or this throws.
    return if (owner is ComponentCallbacks) {
        org.koin.viewmodel.resolveViewModel(
            viewModelClass,
            owner.viewModelStore,
            null,
            CreationExtras.Empty,
            scope,
            owner.getKoinScope(),
            parameters
        )
    } else {
        val app = GlobalContext.getOrNull()
            ?: throw IllegalStateException("KoinApplication has not been started")
        org.koin.viewmodel.resolveViewModel(
            viewModelClass,
            owner.viewModelStore,
            null,
            CreationExtras.Empty,
            scope,
            app.scopeRegistry.rootScope,
            parameters
        )
    }
}
