package unnamed

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import kotlin.reflect.KClass

/** The view model of the fragment's activity, the one the activity and its other fragments share. */
fun <T : ViewModel> resolveSharedViewModel(fragment: Fragment, viewModelClass: KClass<T>): T =
    resolveViewModel(fragment.requireActivity(), null, viewModelClass, null)
