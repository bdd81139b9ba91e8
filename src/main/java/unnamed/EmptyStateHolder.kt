/*
 * Declares EMPTY, a ProvidableLocal with default equality whose factory yields null.
 */
package unnamed

val EMPTY = ProvidableLocal(EqualityPolicy.DEFAULT) { null }
