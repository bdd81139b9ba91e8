/*
 * Records every dispatched action in states and routes effects and update values to effects. The
 * constructor dispatches UiState.INITIAL, so it is the first action that states receives.
 */
package unnamed;

public final class ViewStateHolder implements UiState {
    public final ou3<UiState.Action> states = new ou3<>();
    public final kj5<UiState.Action.Effect> effects = kj5.i();

    public ViewStateHolder() {
        dispatch(UiState.INITIAL);
    }

    public final void dispatch(UiState.Action state) {
        this.states.k(state);
        // An Effect goes to effects through j, and an Update's value through k; any other action
        // reaches only states.
        if (state instanceof UiState.Action.Effect) {
            this.effects.j((UiState.Action.Effect) state);
        } else if (state instanceof UiState.Action.Update) {
            this.effects.k(((UiState.Action.Update) state).value);
        }
    }
}
