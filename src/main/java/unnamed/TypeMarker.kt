/*
 * Empty generic class that carries only its type parameter T.
 */
package unnamed

class TypeMarker<T>
