package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The professional experience editor's state: the list and the one draft that its three steps
 * edit. The activity and the steps read the same fields under several names.
 */
class ProfessionalExperienceViewModel : ViewModel() {
    /** The entry being edited, or the one to merge into the list when the list is shown. */
    val experience = MutableLiveData<Experience>()
    val xp: MutableLiveData<Experience> get() = experience
    val experienceData: MutableLiveData<Experience> get() = experience

    val experiences = MutableLiveData<MutableList<Experience>>()

    /** Whether the current step may go on. */
    val isStepValid = MutableLiveData(false)
    val canProceed: MutableLiveData<Boolean> get() = isStepValid
    val isNextEnabled: MutableLiveData<Boolean> get() = isStepValid

    /** Whether the form holds edits that leaving would lose. */
    val hasChanges = MutableLiveData(false)
    val userReady: MutableLiveData<Boolean> get() = hasChanges

    val isCurrentJob = MutableLiveData(false)
    val currentlyWorking: MutableLiveData<Boolean> get() = isCurrentJob

    /** A copy of the listed entry as it was when its edit began. */
    val experienceFormState = MutableLiveData<Experience>()

    val save = MutableLiveData<Boolean>()
    val currentTab = MutableLiveData<Boolean>()
    val endDateTouched = MutableLiveData<Boolean>()
    val validationPaused = MutableLiveData<Boolean>()

    fun resetForm() {
        isStepValid.value = false
        hasChanges.value = false
        isCurrentJob.value = false
        endDateTouched.value = false
    }
}
