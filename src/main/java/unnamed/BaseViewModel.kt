package unnamed

import androidx.lifecycle.ViewModel

/**
 * Base of the view models that [resolveViewModel] hands out.
 */
abstract class BaseViewModel : ViewModel()
