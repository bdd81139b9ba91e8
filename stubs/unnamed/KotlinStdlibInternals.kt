// Stands for the internals of the Kotlin standard library (its unsigned number boxes), under the other names
// that the code uses, which no served package exposes under these names.
// Only the members that the code calls; no logic.
package unnamed

class LongUtils(val value: Long)
