package unnamed

/**
 * Reports isDelegateSafe as true and rewraps each new delegate in this same class.
 */
class NonDelegatingWrapper(delegate: SimpleType) : DelegatingTypeBase(delegate) {
    override val isDelegateSafe: Boolean
        get() = true

    override fun wrap(wrapped: SimpleType): DelegatingType {
        return NonDelegatingWrapper(wrapped)
    }
}
