package unnamed

/**
 * A ValueHolder whose held value can also be replaced through setValue.
 */
interface MutableValueHolder<T> : ValueHolder<T> {
    public fun setValue(value: T)
}
