package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The draft entry of a section editor's form, shared by the editor and its steps, and whether the
 * step on screen may be left.
 */
open class ExperienceFormViewModel : ViewModel() {
    val experience = MutableLiveData<Experience>()
    val formValid = MutableLiveData<Boolean>()
    val courseFieldEnabled = MutableLiveData<Boolean>()
    val hasChanges = MutableLiveData<Boolean>()

    /** The entry as it was before its edit began. */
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
