package unnamed

/**
 * Orders references by roomId, so the last one holds the highest id.
 */
class ReferenceComparator : Comparator<Experience> {
    override fun compare(a: Experience, b: Experience) = a.roomId.compareTo(b.roomId)
}
