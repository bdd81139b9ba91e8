/*
 * Base layout node that stores the coordinator it is given, reports it only while attached,
 * ignores measurement and reads shared values when drawing.
 */
package unnamed

abstract class AbstractLayoutNode : UiElement.Node(), SpecProvider, MeasureAwareNode, SharedValueConsumer {
    var coordinator: Coordinator? = null


    @JvmField
    val nodeDelegate = NodeDelegate(this)

    override val spec: ProviderSpec
        get() = EmptyProviderSpec.shared

    // The coordinator, but only while it is attached.
    fun getAttachedCoordinator(): Coordinator? {
        return coordinator?.takeIf { it.isAttached() }
    }

    /**
     * This is final and empty, so subclasses never get a measured-size callback.
     */
    final override fun onMeasured(measuredSize: Long) {
    }

    final override fun onDraw(holder: SharedValueHolder): Any? = SharedValueReader.read(this, holder)

    final override fun setCoordinator(newCoordinator: androidx.compose.ui.node.j) {
        coordinator = newCoordinator
    }
}
