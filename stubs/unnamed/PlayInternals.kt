// Stands for the internals of Google Play services (the tag manager's number helpers), under the minified names
// that the code uses, which no served package exposes under these names.
// Only the members that the code calls; a body only where a caller needs one, and then the plainest.
package unnamed

object zzto {
    @JvmStatic
    fun zzD(value: Int): Int = throw UnsupportedOperationException()
}
