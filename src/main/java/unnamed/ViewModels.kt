/*
 * Resolves Koin view models into a ViewModelStoreOwner's store. An owner that implements
 * ComponentCallbacks, such as an activity or fragment, resolves from its own Koin scope. Any other
 * owner uses the global root scope and throws IllegalStateException if Koin has not been started.
 * The fragment helpers and ViewModelResolver all resolve against the host activity, so fragments
 * of one activity share the same instances.
 */
package unnamed

import android.content.ComponentCallbacks
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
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
    return if (owner is ComponentCallbacks) {
        // No key and empty creation extras are passed, so one instance per class lives in the
        // owner's store.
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
        // Only owners without their own Koin scope need the global application.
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

/**
 * Resolves into the activity's own view-model store with no qualifier or parameters.
 */
fun <T : ViewModel> ComponentActivity.resolveViewModel(viewModelClass: KClass<T>): T =
    resolveViewModel(this, null, viewModelClass, null)

/**
 * A fragment's form steps share the view models of the editor activity they are in.
 */
fun <T : ViewModel> Fragment.getViewModel(viewModelClass: KClass<T>): T =
    resolveViewModel(requireActivity(), null, viewModelClass, null)

/**
 * Same as getViewModel; also resolves against the host activity.
 */
fun <T : ViewModel> Fragment.obtainViewModel(viewModelClass: KClass<T>): T = getViewModel(viewModelClass)

/**
 * Static entry points for Java callers; all three methods return the same activity-scoped
 * instance.
 */
object ViewModelResolver {
    @JvmStatic
    fun <T : ViewModel> resolve(fragment: Fragment, viewModelClass: KClass<T>): T = fragment.getViewModel(viewModelClass)

    @JvmStatic
    fun <T : ViewModel> getViewModel(fragment: Fragment, viewModelClass: KClass<T>): T = fragment.getViewModel(viewModelClass)

    @JvmStatic
    fun <T : ViewModel> sharedViewModel(fragment: Fragment, viewModelClass: KClass<T>): T = fragment.getViewModel(viewModelClass)
}

/**
 * Another name for ViewModelResolver.
 */
typealias FragmentViewModels = ViewModelResolver
