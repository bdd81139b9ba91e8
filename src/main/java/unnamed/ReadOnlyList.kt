/*
 * Declares a read-only List type. Its SubList keeps the backing list and an offset, so reads map
 * straight onto that list without copying.
 */
package unnamed

import kotlin.collections.AbstractList as BaseList

interface ReadOnlyList<out E> : List<E> {
  public class SubList<out E>(
    public val backingList: ReadOnlyList<E>,
    public val offset: Int,
    toIndex: Int,
  ) : BaseList<E>(), ReadOnlyList<E> {
    init {
      ListBounds.checkRangeIndexes(offset, toIndex, backingList.size)
    }

    public override val size: Int = toIndex - offset

    override fun get(index: Int): E {
      ListBounds.checkElementIndex(index, size)
      return backingList[offset + index]
    }

    override fun subList(fromIndex: Int, toIndex: Int): List<E> {
      ListBounds.checkRangeIndexes(fromIndex, toIndex, size)
      // Offsets add up, so offset 2 then subList(1, 3) gives a view of backing indexes 3 until 5.
      return SubList(backingList, offset + fromIndex, offset + toIndex)
    }
  }
}
