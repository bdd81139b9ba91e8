package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

/**
 * The academic degree editor: the degree being edited (the form's one draft), the list it goes
 * into, and whether the step on screen may go on. The activity and its two steps read the same
 * fields under several names.
 */
class AcademicDegreeViewModel : ExperienceFormViewModel() {
    val degree: MutableLiveData<Experience> get() = experience
    val entry: MutableLiveData<Experience> get() = experience
    val nextEnabled: MutableLiveData<Boolean> get() = formValid
    val isValid: MutableLiveData<Boolean> get() = formValid
    val degrees = MutableLiveData<MutableList<Experience>>()
    val initialDegree = MutableLiveData<Experience>()
    val isDateEnabled = MutableLiveData<Boolean>()
    val pauseRequested = MutableLiveData<Boolean>()

    /**
     * A requested pause stops the status step's validation loop and starts it again, so the next
     * check runs a full period after a choice in a picker.
     */
    val isPaused: LiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        addSource(pauseRequested) { requested ->
            if (requested) {
                value = true
                value = false
            }
        }
    }

    /** Clears the form's state before an entry is opened in it. */
    fun reset() {
        resetEntry()
        isDateEnabled.value = true
        courseFieldEnabled.value = true
    }
}

/** The status step's name for the editor's view model. */
typealias CourseStatusViewModel = AcademicDegreeViewModel
