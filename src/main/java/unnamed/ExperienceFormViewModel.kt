package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The draft of an editor's form, one object for the activity and its form steps: the entry being
 * edited, whether the form may be saved, whether it holds unsaved changes, and the section's list.
 */
class ExperienceFormViewModel : ViewModel() {
    val experience = MutableLiveData<Experience>()
    val formValid = MutableLiveData(false)
    val hasChanges = MutableLiveData(false)

    /** The entry as it was before editing began. */
    val entryCopy = MutableLiveData<Experience>()
    val pendingLanguages = MutableLiveData<MutableList<Experience>>()

    // The language screen reads the same draft under these names.
    val currentEntry get() = experience
    val saveEnabled get() = formValid
    val leaveWarning get() = hasChanges
    val levelChanged get() = hasChanges

    /** A new form starts invalid and unchanged. */
    fun resetEntry() {
        formValid.value = false
        hasChanges.value = false
    }
}

typealias LanguageExperienceViewModel = ExperienceFormViewModel
