package unnamed

/**
 * Per-direction check for focus movement, plus a switch for focusability.
 */
interface FocusTargetState {
    fun canMoveFocus(direction: Int): Boolean

    fun setFocusEnabled(value: Boolean)
}
