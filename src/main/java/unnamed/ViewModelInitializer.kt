package unnamed

/**
 * Each requesting owner gets a ComplexViewModel built with no injected dependencies.
 */
val viewModelModule = module {
    viewModel {
        ComplexViewModel()
    }
}
