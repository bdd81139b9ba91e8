package unnamed

import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.NodeCoordinator
import androidx.compose.ui.node.Owner

/**
 * Adds the first nodes of the children of [node]'s [LayoutNode] to [stack], last child first.
 */
fun collectLayoutNodes(stack: MutableVector<Modifier.Node>, node: Modifier.Node) {
    // Throws IllegalStateException through nodeCoordinatorOf when node has no coordinator.
    val children = node.nodeCoordinatorOf().v()
    var index = children.size
    if (index > 0) {
        index--
        val content = children.content
        // Pushing from the last index down leaves the first child on top, so popping visits
        // children in order.
        do {
            stack.add((content[index] as LayoutNode).z.e)
        } while (--index >= 0)
    }
}

/**
 * Removes and returns the last element, or null if the vector is null or empty.
 */
fun MutableVector<Modifier.Node>?.lastNodeOrNull(): Modifier.Node? {
    return if (this == null || this.isEmpty()) {
        null
    } else {
        // Removing the tail shifts nothing, so this works as a constant-time stack pop.
        this.removeAt(size - 1)
    }
}

/**
 * If [this] [Modifier.Node] is an instance of [PointerInputModifierNode], returns
 * it as an instance of [PointerInputModifierNode], or finds and returns any delegate
 * that is, otherwise `null`.
 */
fun Modifier.Node.findPointerInput(): PointerInputModifierNode? {
    // The 2 bit of kindSet gates the search; without it neither this node nor its delegates are
    // checked.
    if ((kindSet and 2) != 0) {
        if (this is PointerInputModifierNode) {
            return this
        }
        if (this is DelegatingNode) {
            var node: Modifier.Node? = delegate
            while (node != null) {
                if (node is PointerInputModifierNode) {
                    return node
                }
                // Descends into a nested delegating node only when its kind set also has the 2
                // bit; otherwise moves to the child.
                if (node is DelegatingNode && (node.kindSet and 2) != 0) {
                    node = node.delegate
                } else {
                    node = node.child
                }
            }
        }
    }
    return null
}

/**
 * Returns the [NodeCoordinator] of the receiving node, or the coordinator wrapped by it when
 * the receiver is that coordinator's node and [NodeKinds.includesSelf] holds for [attachedToHead].
 */
fun DelegatableNode.getNodeCoordinator(
    attachedToHead: Int
): NodeCoordinator {
    // A node without a coordinator throws NullPointerException here.
    var coordinator = node.coordinator!!
    // Identity comparison; when both conditions hold, k must be non-null or this throws.
    if (coordinator.Q0() === this && NodeKinds.includesSelf(attachedToHead)) {
        coordinator = coordinator.k!!
    }
    return coordinator
}

/**
 * Returns the [LayoutNode] of the receiving node's [NodeCoordinator], throwing if the node has
 * no coordinator.
 */
fun DelegatableNode.nodeCoordinatorOf(): LayoutNode {
    val coordinator = node.coordinator
        ?: throw IllegalStateException("Cannot obtain node coordinator. Is the Modifier.Node attached?")
    return coordinator.layoutNode
}

/**
 * Returns the [Owner] of the receiving node's [LayoutNode], throwing if there is none.
 */
fun DelegatableNode.ownerOf(): Owner =
    nodeCoordinatorOf().owner ?: throw IllegalStateException("This node does not have an owner.")
