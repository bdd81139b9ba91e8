package unnamed

/**
 * The reference screen's draft (see [ExperienceViewModel]) under the names the screen reads.
 */
class ReferenceEditorViewModel : ExperienceViewModel() {
    val currentEntry get() = experience
    val canContinue get() = nextButtonEnabled
    val hasChanges get() = changed

    /** The list after each save or delete. */
    val entries get() = experiences

    /** A copy of the entry opened for editing, as it was before the form changed it. */
    val originalEntry get() = entryCopy

    /** Clears the form's state before a new entry is opened. */
    fun resetForm() {
        nextButtonEnabled.value = false
        changed.value = false
    }
}
