/*
 * Keeps one screen's UI state and one-shot effects as LiveData and turns each event into a copied
 * ComplexUiState or an effect. ComplexEvents use postValue, which any thread may call and which
 * applies later on the main thread. Resume and model events use setValue, which must run on the
 * main thread and applies at once. Every update starts from currentState(), so it sees only values
 * already applied.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * One instance serves ViewResumeActivity and its fragments (the activity's view-model store).
 */
class ComplexViewModel : BaseViewModel() {

    val _state = MutableLiveData<ComplexUiState>()
    val _effects = MutableLiveData<ComplexEffects>()

    val effects: LiveData<ComplexEffects> get() = _effects

    init {
        // Seeding a default state gives new observers a value as soon as they start.
        _state.setValue(ComplexUiState())
    }

    /**
     * A null value only yields a fresh default here; it is not stored back.
     */
    fun currentState(): ComplexUiState = _state.getValue() ?: ComplexUiState()

    fun onEvent(event: ComplexEvents) {
        when (event) {

            is ComplexEvents.SetInput -> {
                // Until this posted value is applied, currentState() still returns the previous
                // state.
                _state.postValue(currentState().copy(input = event.value))
            }

            is ComplexEvents.Increment -> {
                // The counter is increased by event.step.
                _state.postValue(currentState().copy(counter = currentState().counter + event.step))
            }

            is ComplexEvents.Submit -> {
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

            // The view-resume events are set at once, so an event that follows reads them.
            is ViewResumeEvent.LoadResume -> {
                _state.value = currentState().copy(resume = event.resume)
            }

            is ViewResumeEvent.Downloaded -> {
                _state.value = currentState().copy(delivered = true)
            }

            is ResumeModelsEvent.ModelSelected -> {
                _state.value = currentState().copy(selectedStyle = event.type)
            }

            is ResumeModelsEvent.DownloadResume -> {
                _effects.value = ComplexEffects.PickDownloadLocation
            }

            is ResumeModelsEvent.SendResume -> {
                // delivered is set before the effect fires, so an observer handling ShareResume
                // already sees it in the state.
                _state.value = currentState().copy(delivered = true)
                _effects.value = ComplexEffects.ShareResume
            }
        }
    }

    /**
     * Uses setValue, so it must be called on the main thread.
     */
    fun requestInterstitialAdEmit(emit: Boolean) {
        _state.value = currentState().copy(interstitialAdRequested = emit)
    }
}
