package unnamed

/**
 * resume and selectedStyle are the resume being viewed and its chosen template (0 A, 1 B, 3 D);
 * delivered turns true once it was downloaded or sent.
 */
data class ComplexUiState(
    val input: String = "",
    val counter: Int = 0,
    val loading: Boolean = false,
    val resume: Resume? = null,
    val selectedStyle: Int = 0,
    val delivered: Boolean = false,
    val interstitialAdRequested: Boolean = false,
)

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
    object PickDownloadLocation : ComplexEffects
    object ShareResume : ComplexEffects
}

sealed interface ViewResumeEvent : ComplexEvents {
    data class LoadResume(val resume: Resume) : ViewResumeEvent
    object Downloaded : ViewResumeEvent
}

sealed interface ResumeModelsEvent : ComplexEvents {
    data class ModelSelected(val type: Int) : ResumeModelsEvent
    object DownloadResume : ResumeModelsEvent
    object SendResume : ResumeModelsEvent
}
