/*
 * Singly linked node stamped at construction with the current snapshot's id.
 */
package unnamed

internal abstract class LinkedNode {
    @JvmField
    var next: LinkedNode? = null

    @JvmField
    var sequence: Int = SnapshotRegistry.currentSnapshot().id()

    abstract fun setNext(next: LinkedNode)

    abstract fun copy() : LinkedNode
}
