package unnamed

import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

/**
 * Each requesting owner gets a ComplexViewModel built with no injected dependencies.
 */
val viewModelModule = module {
    viewModel {
        ComplexViewModel()
    }
}
