package unnamed

/**
 * Base model that keeps the current [state] of a view and shares one-off [effects]
 * sent through [eventChannel].
 * @param State The type of state the view displays.
 */
abstract class StateViewModel<Event, State : UiState, Effect> : sm6() {
    /**
     * initialState() runs in the base constructor, before any subclass property has been
     * initialized.
     */
    val mutableState = lx5.e(initialState())
    /**
     * Read-only view of [mutableState].
     */
    val state: et4<State> = sh4.d(mutableState)

    /**
     * Initial state, read once while the model is constructed.
     */
    abstract fun initialState(): State
    val eventChannel: t10<Effect> = we0.a()

    val effects: ct4<Effect> = sh4.A(me0(eventChannel, false), vo2.k(this), hl5.a.a())
}
