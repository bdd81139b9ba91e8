/*
 * Holds the given bindings as items, with pending and keys always empty.
 */
package unnamed

class BindingSnapshot(
    override val items: List<Binding>
) : BindingState {
    override val pending: List<Binding>
        get() = emptyList()
    override val keys = setOf<Binding>()
}
