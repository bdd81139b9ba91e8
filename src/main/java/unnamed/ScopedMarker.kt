/*
 * Marker interface with a nested Child marker; neither declares members.
 */
package unnamed

interface ScopedMarker : Marker {
    interface Child : Marker
}
