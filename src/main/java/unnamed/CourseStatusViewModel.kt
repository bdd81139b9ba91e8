package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

/**
 * The degree form's first step (status, level, conclusion date) under the names that step reads;
 * the draft and its validity are the form's own.
 */
open class CourseStatusViewModel : ExperienceFormViewModel() {
    val entry: MutableLiveData<Experience> get() = experience
    val isValid: MutableLiveData<Boolean> get() = formValid
    val isDateEnabled = MutableLiveData<Boolean>()
    val pauseRequested = MutableLiveData<Boolean>()

    /**
     * A requested pause stops the step's validation loop and starts it again, so the next check
     * runs a full period after a choice in a picker.
     */
    val isPaused: LiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        addSource(pauseRequested) { requested ->
            if (requested) {
                value = true
                value = false
            }
        }
    }
}
