/*
 * Looks up class data for a Request or a class file by name, and lets callers drop a cached entry
 * by name. Request serves as a lookup key made of the class id, an optional outer class and a
 * content array that stays null. Two requests therefore match when their id and outer class match.
 */
package unnamed

interface ClassFinder {
    fun findClassData(request: Request): ClassLookupResult?

    fun findClassFile(classId: FqName): PackageLookupResult?

    fun clearCache(classId: FqName)

    class Request(
        val classId: ClassId,
        val outerClass: JavaClassEntry? = null
    ) {
        // Has no constructor parameter or setter, so it stays null, adds 0 to hashCode and never
        // makes two requests unequal.
        val previouslyFoundClassFileContent: ByteArray? = null

        override fun toString(): String {
            return "Request(classId=$classId, previouslyFoundClassFileContent=${previouslyFoundClassFileContent?.contentToString()}, outerClass=$outerClass)"
        }

        // With both nullable fields null, the result is classId.hashCode() times 961, since each
        // step multiplies by 31 and adds 0.
        override fun hashCode(): Int {
            var result = classId.hashCode()
            result = 31 * result + (previouslyFoundClassFileContent?.contentHashCode() ?: 0)
            result = 31 * result + (outerClass?.hashCode() ?: 0)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Request) return false

            if (classId != other.classId) return false
            if (previouslyFoundClassFileContent != other.previouslyFoundClassFileContent) return false
            if (outerClass != other.outerClass) return false

            return true
        }
    }
}
