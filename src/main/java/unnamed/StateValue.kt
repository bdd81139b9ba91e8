/*
 * Immutable holder that pairs a value with its source and an enabled flag.
 */
package unnamed

internal class StateValue<T>(
    @JvmField val source: StateSource<T>,

    @JvmField val value: T,

    @JvmField val enabled: Boolean
)
