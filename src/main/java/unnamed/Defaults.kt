/*
 * Exposes ee4.f as a top-level constant, compiled to a plain static field.
 */
package unnamed

@JvmField
val DEFAULT = ee4.f
