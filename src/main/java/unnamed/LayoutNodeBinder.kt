/*
 * Stores each handler it receives into the state from requireState(), ignoring the layout node.
 */
package unnamed

import androidx.compose.ui.node.LayoutNode

class LayoutNodeBinder(private val state: LayoutNodeState) : Function2<LayoutNode, AbstractNodeHandler, Unit> {
    override fun invoke(layoutNode: LayoutNode, handler: AbstractNodeHandler) {
        state.requireState().nodeHandler = handler
    }
}
