package unnamed

interface TrackedValue : ReadOnlyValue<Any?> {
    /**
     * Whether the value is still valid.
     */
    val isValid: Boolean

    /**
     * Adapter that delegates everything to the given [ObservableState].
     */
    class StateAdapter(val state: ObservableState<Any?>) : TrackedValue {

        /**
         * Reads through to state on every access, so it always reflects the state's current
         * validity.
         */
        override val isValid: Boolean
            get() = state.valid

        override val value: Any?
            get() = state.value
    }

    class ConstantValue @JvmOverloads constructor(override val value: Any?, val valid: Boolean = true) : TrackedValue {

        override val isValid: Boolean
            get() = valid
    }
}
