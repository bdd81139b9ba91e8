/*
 * Lists three retention levels, with ordinals RUNTIME 0, BINARY 1 and SOURCE 2.
 */
package unnamed

enum class AnnotationRetention {
    RUNTIME,
    BINARY,
    SOURCE
}
