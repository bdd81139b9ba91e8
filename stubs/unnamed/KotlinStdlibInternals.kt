// Stands for the internals of the Kotlin standard library (platform implementations, list bounds checks), under
// the other names that the code uses, which no served package exposes under these names.
// Only the members that the code calls; a body only where a caller needs one, and then the plainest.
package unnamed

object RandomCore {
    lateinit var platform: RandomPlatform
}

interface RandomPlatform {
    fun defaultRandom(): RandomSource
}

object ListBounds {
    fun checkRangeIndexes(fromIndex: Int, toIndex: Int, size: Int) {}
    fun checkElementIndex(index: Int, size: Int) {}
}
