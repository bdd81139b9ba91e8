/*
 * Iterable over the values of a keyed collection; it iterates via values and checks emptiness via
 * a backing count.
 */
package unnamed

import kotlin.jvm.internal.markers.KMappedMarker

abstract class ValueIterable<K, V> : KMappedMarker, Iterable<V> {

    override fun iterator(): Iterator<V> = values.iterator()

    val isEmpty: Boolean
        get() = (this as BackedValues).backing.count() == 0

    abstract val values: ValueCollection<V>

    abstract class Slot<K, V, T : V>(val capacity: Int)
}
