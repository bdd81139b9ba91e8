package unnamed

import androidx.lifecycle.MutableLiveData

/**
 * The academic degree editor: the degree being edited (the form's draft), the list it goes into,
 * and whether the form may go on.
 */
class AcademicDegreeViewModel : CourseStatusViewModel() {
    val degree: MutableLiveData<Experience> get() = experience
    val nextEnabled: MutableLiveData<Boolean> get() = formValid
    val degrees = MutableLiveData<MutableList<Experience>>()
    val initialDegree = MutableLiveData<Experience>()

    /** Clears the form's state before an entry is opened in it. */
    fun reset() {
        nextEnabled.value = false
        hasChanges.value = false
        isDateEnabled.value = true
        courseFieldEnabled.value = true
    }
}
