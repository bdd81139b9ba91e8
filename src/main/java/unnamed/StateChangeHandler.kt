package unnamed

/**
 * Forwards a [StateChange] to the owner's callback and then to the callback
 * found under [StateKeys.callback], as long as the owner is enabled.
 */
class TargetedStateChangeHandler(private val owner: StateObserverNode) : Function1<StateChange, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(stateChange: StateChange) {
        if (owner.isEnabled) {
            owner.onStateChange(stateChange)
            // isEnabled is checked again because onStateChange may have disabled the owner, which
            // skips the lookup.
            val parent = if (owner.isEnabled) {
                // A missing callback casts to null, so nothing more is invoked.
                Lookup[owner, StateKeys.callback] as ((StateChange) -> Unit)?
            } else {
                null
            }
            parent?.invoke(stateChange)
        }
    }
}
