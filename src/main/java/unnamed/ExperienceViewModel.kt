package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The draft of an editor's form, one object for the activity and its form step: the entry being
 * edited, whether it may be saved, whether it holds unsaved changes, and the section's saved list.
 */
class ExperienceViewModel : ViewModel() {
    val entry = MutableLiveData<Experience>()
    val canSave = MutableLiveData(false)
    val changed = MutableLiveData(false)
    val entries = MutableLiveData<MutableList<Experience>>()

    /** The entry as it was before editing began. */
    val entryCopy = MutableLiveData<Experience>()

    // The skills screen reads the same draft under these names.
    val skillList get() = entry
    val isSkillValid get() = canSave
    val isLoading get() = changed
    val savedSkills get() = entries
    val selectedSkill get() = entryCopy

    /** A new form starts unsaveable and unchanged. */
    fun clear() {
        canSave.value = false
        changed.value = false
    }
}

typealias SkillsViewModel = ExperienceViewModel
