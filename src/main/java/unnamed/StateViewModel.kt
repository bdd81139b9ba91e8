package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * Base model that keeps the current [state] of a view and shares one-off [effects]
 * sent through [eventChannel].
 * @param State The type of state the view displays.
 */
abstract class StateViewModel<Event, State : UiState, Effect> : ViewModel() {
    /**
     * initialState() runs in the base constructor, before any subclass property has been
     * initialized.
     */
    val mutableState = lx5.e(initialState())
    /**
     * Read-only view of [mutableState].
     */
    val state: StateFlow<State> = sh4.d(mutableState)

    /**
     * Initial state, read once while the model is constructed.
     */
    abstract fun initialState(): State
    val eventChannel: Channel<Effect> = we0.a()

    val effects: Flow<Effect> = sh4.A(me0(eventChannel, false), vo2.k(this), hl5.a.a())
}
