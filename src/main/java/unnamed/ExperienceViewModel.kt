package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The draft of a section editor, one object for the editor activity and its form fragment: the
 * entry in the form, the section's entries and whether the form holds a valid entry. Editors
 * with their own names for these extend it, so activity and form still read one draft.
 */
open class ExperienceViewModel : ViewModel() {
    /** The entry in the form. The activity sets it when a form opens and hears it as [selected]. */
    val experience = MutableLiveData<Experience>()
    val selected get() = experience
    val entry get() = experience

    val experiences = MutableLiveData<MutableList<Experience>>()

    /** True while the form holds a valid entry: it enables saving and asks before leaving. */
    val nextButtonEnabled = MutableLiveData(false)
    val saveEnabled get() = nextButtonEnabled
    val valid get() = nextButtonEnabled
    val canSave get() = nextButtonEnabled

    /** Whether the user has touched the form since it opened. */
    val changed = MutableLiveData(false)

    val customInfoVisited = MutableLiveData(false)

    /** The entry as it was before its edit began. */
    val entryCopy = MutableLiveData<Experience>()

    // The skills screen reads the same draft under these names.
    val skillList get() = experience
    val isSkillValid get() = nextButtonEnabled
    val isLoading get() = changed
    val savedSkills get() = experiences
    val selectedSkill get() = entryCopy

    fun clear() {
        nextButtonEnabled.value = false
        changed.value = false
        customInfoVisited.value = false
    }
}

typealias SkillsViewModel = ExperienceViewModel

fun <T> LiveData<T>.current(): T? = value

fun <T> MutableLiveData<T>.update(value: T) {
    this.value = value
}

fun <T> MutableLiveData<T>.post(value: T) = postValue(value)
