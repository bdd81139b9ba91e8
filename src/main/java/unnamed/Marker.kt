/*
 * Declares a marker interface with one singleton implementation nested inside.
 */
package unnamed

interface Marker {
    object MarkerImpl : Marker
}
