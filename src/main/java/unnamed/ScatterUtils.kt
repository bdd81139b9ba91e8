/*
 * Removes TOMBSTONE entries from a sparse array in place, sliding the kept keys and values down in
 * order. It then clears the array's garbage flag and sets its size to the kept count.
 */
package unnamed

object ScatterUtils {
    // Marks removed entries until the array is compacted.
    @JvmField
    val TOMBSTONE = Any()

    @JvmStatic
    fun compact(array: IntObjectSparseArray) {
        val length = array.size
        val metadata = array.keys
        val objects = array.values
        var kept = 0
        // Example: values a, TOMBSTONE, b become a, b, null with size 2; b's key moves to slot 1,
        // while the old key slot is left as it was.
        for (i in 0 until length) {
            val obj = objects[i]
            if (obj !== ScatterUtils.TOMBSTONE) {
                if (i != kept) {
                    metadata[kept] = metadata[i]
                    objects[kept] = obj
                    objects[i] = null
                }
                kept++
            }
        }
        array.garbage = false
        array.size = kept
    }
}
