package unnamed

/**
 * A [SharedValueBase] built from [initializer].
 */
class SharedValueHolder<T : Any>(
    initializer: () -> T
) : SharedValueBase<T>(initializer)
