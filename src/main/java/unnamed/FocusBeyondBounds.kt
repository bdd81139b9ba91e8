/*
 * Finds the nearest enclosing FocusTargetNode by walking up modifier chains across ancestor layout
 * nodes. The walk expands delegating nodes that carry the 0x400 kind bit. If that ancestor sees
 * the same BeyondBoundsLayoutKey provider as this node, it returns null. Otherwise it checks the
 * direction and runs this node's provider layout, returning the result as T.
 */
package unnamed

import androidx.compose.ui.focus.FocusTargetNode
import androidx.compose.ui.node.LayoutNode

internal fun <T> FocusTargetNode.visitBeyondBoundsLayout(
    focusDirection: Int,
    block: BeyondBoundsProvider.Scope.() -> T
): T? {
    val child = node
    // Parent links are read from this node, so a detached node throws instead of walking.
    if (!child.isAttached) {
        throw IllegalStateException("visitAncestors called on an unattached node")
    }
    // The search starts at this node's parent in its own chain; later layout nodes start from
    // their tail.
    var ancestor = child.parent
    var layoutNode: LayoutNode? = requireLayoutNode()
    var nearestAncestor: UiModifier.Node? = null

    // Walk up the ancestors looking for nodes carrying the 0x400 kind flag
    loop@ while (layoutNode != null) {
        // The head's aggregate child kind set lets a whole chain be skipped when no node in it
        // carries the bit.
        if (layoutNode.nodes.head.aggregateChildKindSet and 0x400 != 0) {
            while (ancestor != null) {
                if (ancestor.kindSet and 0x400 != 0) {
                    nearestAncestor = ancestor
                    // A stack of extra candidates for a delegating node with several matching
                    // delegates, allocated only when needed, with capacity 16.
                    var branchingNode: NodeVector<UiModifier.Node>? = null
                    while (nearestAncestor != null) {
                        if (nearestAncestor is FocusTargetNode) {
                            // Leaves all loops at once, keeping the found FocusTargetNode in
                            // nearestAncestor.
                            break@loop
                        }
                        if (nearestAncestor.kindSet and 0x400 != 0 &&
                            nearestAncestor is DelegatingModifierNode
                        ) {
                            // The first match replaces nearestAncestor; each later match pushes
                            // the held node and the delegate. For delegates A and B, A is held,
                            // then A and B are pushed.
                            var branches = 0
                            var delegate = nearestAncestor.delegate
                            while (delegate != null) {
                                if (delegate.kindSet and 0x400 != 0) {
                                    branches++
                                    if (branches == 1) {
                                        nearestAncestor = delegate
                                    } else {
                                        if (branchingNode == null) {
                                            branchingNode = NodeVector(arrayOfNulls(16))
                                        }
                                        if (nearestAncestor != null) {
                                            branchingNode.add(nearestAncestor)
                                            nearestAncestor = null
                                        }
                                        branchingNode.add(delegate)
                                    }
                                }
                                delegate = delegate.child
                            }
                            // With exactly one match, that delegate is examined directly;
                            // otherwise the next candidate is popped.
                            if (branches == 1) continue
                        }
                        // An empty stack gives null, which ends this candidate search and moves on
                        // to ancestor.parent.
                        nearestAncestor = branchingNode.popOrNull()
                    }
                }
                ancestor = ancestor.parent
            }
        }
        layoutNode = layoutNode.parent
        // Resumes at the parent layout node's tail, so that whole chain is scanned upward.
        ancestor = layoutNode?.nodes?.tail
    }

    val key = BeyondBoundsLayoutKey
    val focusTarget = nearestAncestor as FocusTargetNode?
    // Cancel the search if the enclosing focus target sees the same beyond bounds layout
    if (focusTarget != null &&
        focusTarget.currentLocalValue(key) as BeyondBoundsProvider? == currentLocalValue(key) as BeyondBoundsProvider?
    ) {
        return null
    }

    val provider = currentLocalValue(key) as BeyondBoundsProvider? ?: return null
    // Only directions 1 through 6 are accepted; any other value throws.
    if (focusDirection != 5 && focusDirection != 6 && focusDirection != 3 &&
        focusDirection != 4 && focusDirection != 1 && focusDirection != 2
    ) {
        throw IllegalStateException("Unsupported direction for beyond bounds layout")
    }

    // Run the beyond bounds layout of this node
    return provider.layout() as T
}
