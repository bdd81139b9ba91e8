/*
 * Holds version numbers and decides whether one is compatible with the version tied to a language
 * version. NEXT_VERSION is derived from VERSION_1_9.
 */
package unnamed

class MetadataVersion(versionArray: IntArray, private val strictSemantics: Boolean): ny(*versionArray) {
    constructor(vararg numbers: Int) : this(numbers, false)

    /**
     * Rejects major 0 and exactly 1.0. Otherwise it accepts this version when it is not newer than
     * max, the later of the given version and the target. The target is VERSION_1_9 under
     * strictSemantics and NEXT_VERSION otherwise. Example with this at 2.0, the given version at
     * 1.9 and the target at 2.0: max is 2.0, and 2 == 2 with 0 <= 0 passes.
     */
    fun isCompatibleWith(metadataVersionFromLanguageVersion: MetadataVersion): Boolean {
        val major = b
        val minor = c
        if (major == 2 && minor == 0 && VERSION_1_9.b == 1 && VERSION_1_9.c == 8) return true

        val current = metadataVersionFromLanguageVersion
        val target = if (strictSemantics) VERSION_1_9 else NEXT_VERSION

        // The newer of the two versions, compared by major and then minor
        val max = if (target.b > current.b || (target.b >= current.b && target.c > current.c)) target else current

        return !((major == 1 && minor == 0) || major == 0) && (major < max.b || (major == max.b && minor <= max.c))
    }

    companion object {
        @JvmField
        val VERSION_1_9 = MetadataVersion(1, 9, 0)

        /**
         * One minor step past VERSION_1_9, except that a 1.9 base rolls over to 2.0.0.
         */
        @JvmField
        val NEXT_VERSION =
            if (VERSION_1_9.b == 1 && VERSION_1_9.c == 9) MetadataVersion(2, 0, 0)
            else MetadataVersion(VERSION_1_9.b, VERSION_1_9.c + 1, 0)
    }
}
