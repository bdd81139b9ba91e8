package unnamed

/** Orders custom sections by id, so the last one holds the highest id. */
class SectionOrderComparator<T : CustomSection> : Comparator<T> {
    override fun compare(a: T, b: T) = a.id.compareTo(b.id)
}
