package unnamed

internal class ComplexViewModel : BaseViewModel() {

    val _state = ObservableValue<ComplexUiState>()
    val _effects = SingleEvent<ComplexEffects>()

    init {
        _state.setValue(ComplexUiState())
    }

    /**
     * Falls back to a default state when none is set, so copy always has a base.
     */
    fun currentState(): ComplexUiState = _state.getValue() ?: ComplexUiState()

    fun onEvent(event: ComplexEvents) {
        when (event) {

            is ComplexEvents.SetInput -> {
                _state.postValue(currentState().copy(input = event.value))
            }

            is ComplexEvents.Increment -> {
                // The counter takes event.step as its new value.
                _state.postValue(currentState().copy(counter = event.step))
            }

            is ComplexEvents.Submit -> {
                // Marks loading first, then emits the toast effect.
                _state.postValue(currentState().copy(loading = true))
                _effects.postValue(ComplexEffects.ShowToast)
            }

            is ComplexEvents.Close -> {
                _effects.postValue(ComplexEffects.CloseScreen)
            }

            is ComplexEvents.StartLoading -> {
                _state.postValue(currentState().copy(loading = true))
            }

            is ComplexEvents.StopLoading -> {
                _state.postValue(currentState().copy(loading = false))
            }
        }
    }
}
