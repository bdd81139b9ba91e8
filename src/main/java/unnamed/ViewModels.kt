package unnamed

import android.content.ComponentCallbacks

internal fun <T : BaseViewModel> resolveViewModel(
    owner: StoreOwner,
    scope: Qualifier?,
    viewModelClass: ClassRef<T>,
    parameters: (() -> Parameters)?
): T {
    // Owners that are ComponentCallbacks resolve from their own scope. Others use the root scope
    // of the global Koin app, which must already be started or this throws.
    return if (owner is ComponentCallbacks) {
        ViewModelResolver.resolve(
            ScopeLookup.scopeOf(owner),
            scope,
            { ViewModelOwner(owner.viewModelStore) },
            viewModelClass,
            parameters
        )
    } else {
        val app = GlobalKoin.app
            ?: throw IllegalStateException("KoinApplication has not been started")
        ViewModelResolver.resolve(
            app.koin.rootScope,
            scope,
            { ViewModelOwner(owner.viewModelStore) },
            viewModelClass,
            parameters
        )
    }
}
