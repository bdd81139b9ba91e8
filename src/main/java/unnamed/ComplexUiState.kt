package unnamed

data class ComplexUiState(val input: String = "", val counter: Int = 0, val loading: Boolean = false)

sealed interface ComplexEvents {
    data class SetInput(val value: String) : ComplexEvents
    data class Increment(val step: Int) : ComplexEvents
    object Submit : ComplexEvents
    object Close : ComplexEvents
    object StartLoading : ComplexEvents
    object StopLoading : ComplexEvents
}

sealed interface ComplexEffects {
    object ShowToast : ComplexEffects
    object CloseScreen : ComplexEffects
}
