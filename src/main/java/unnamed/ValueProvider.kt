/*
 * Interface combining e23 with a no-argument function type for the same V, declaring no members of
 * its own.
 */
package unnamed

internal interface ValueProvider<V> : e23<V>, Function0<V>
