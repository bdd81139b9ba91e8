package unnamed

/**
 * Orders a section's entries by roomId, lowest first.
 */
class RoomIdComparator : Comparator<Experience> {
    override fun compare(a: Experience, b: Experience): Int = a.roomId.compareTo(b.roomId)
}
