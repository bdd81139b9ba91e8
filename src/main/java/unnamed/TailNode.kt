package unnamed

/**
 * An empty modifier node that records whether it is attached and aggregates no child kinds.
 */
class TailNode : Modifier.Node() {
    var attached = false
    init {
        aggregateChildKindSet = 0
    }
    override fun onAttach() {
        attached = true
    }
    override fun onDetach() {
        attached = false
    }
    override fun toString(): String = "<tail>"
}
