/*
 * Iterates the slots of one group in a SlotTable, starting at a given group index. Creating the
 * iterator checks the version captured at construction. It uses an anchored iterator when the
 * table has source information for an anchor at that group, and otherwise a plain range over the
 * group.
 */
package unnamed

import java.util.ConcurrentModificationException

internal class SlotIterable(
    private val start: Int,
    private val version: Int,
    private val table: SlotTable
) : Iterable<Any?> {
    override fun iterator(): Iterator<Any?> {
        val currentIteratorVersion = table.version
        // A changed version means the table was modified after this iterable was made, so
        // iteration is refused.
        if (currentIteratorVersion != version) throw ConcurrentModificationException()
        var anchorInfo: AnchorInfo? = null

        val anchorMap = table.sourceInformationMap
        if (anchorMap != null) {
            // Anchors cannot be looked up while a writer is active
            if (table.writer) {
                RuntimeErrors.fail("use active SlotWriter to crate an anchor for location instead".toString())
            }

            var anchor: Anchor? = null
            // The anchor search runs only for an in-range group index. A negative search result
            // means no anchor sits at start.
            if (start in 0 until table.groupsSize) {
                val anchorIndex = Utils.search(table.anchors, start, table.groupsSize)
                if (anchorIndex >= 0) {
                    anchor = table.anchors[anchorIndex]
                }
            }
            if (anchor != null) {
                anchorInfo = anchorMap[anchor]
            }
        }

        return if (anchorInfo != null) {
            AnchoredIterator(table, anchorInfo)
        } else {
            val index = start
            // Covers the groups after start up to start plus its group size. For example, start 4
            // with group size 3 passes 5 and 7.
            GroupIterator(index + 1, index + Utils.groupSize(index, table.groups), table)
        }
    }

}
