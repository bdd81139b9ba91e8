package unnamed

/**
 * Focus state of a focus target.
 */
enum class FocusState : FocusStateHolder {
    /**
     * Is focused.
     */
    Active,

    /**
     * Has a focused descendant but itself is not focused.
     */
    ActiveParent,

    /**
     * Is focused and has captured the focus.
     */
    Captured,

    /**
     * Neither focused nor has a focused descendant.
     */
    Inactive;

    /**
     * Captured counts as focused as well as Active.
     */
    override val isFocused: Boolean
        get() = when (this) {
            Active, Captured -> true
            ActiveParent, Inactive -> false
        }

    /**
     * True also for ActiveParent, where only a descendant is focused.
     */
    val hasFocus: Boolean
        get() = when (this) {
            Active, Captured, ActiveParent -> true
            Inactive -> false
        }

    /**
     * Only Captured is captured; Active alone is not.
     */
    val isCaptured: Boolean
        get() = when (this) {
            Captured -> true
            Active, ActiveParent, Inactive -> false
        }
}
