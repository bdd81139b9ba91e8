package unnamed

/**
 * Returns the parameter of [provider] at [index].
 */
class IndexedItemProvider(
    val provider: CallableMember,
    val index: Int
) : Function0<ParameterDescriptor> {
    override fun invoke(): ParameterDescriptor {
        // Reads the parameters on every call; an out-of-range index throws.
        return provider.parameters()[index]
    }
}
