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
}
