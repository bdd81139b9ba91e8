package unnamed

/**
 * The reference screen's draft (see [ExperienceViewModel]) and its list of references.
 */
class ReferenceEditorViewModel : ExperienceViewModel() {
    val currentEntry get() = entry
    val canContinue get() = canSave
    val hasChanges get() = changed

    /** A copy of the entry opened for editing, as it was before the form changed it. */
    val originalEntry = ObservableValue<Experience>()

    /** The list after each save or delete. */
    val entries = ObservableValue<MutableList<Experience>>()

    /** Clears the form's state before a new entry is opened. */
    fun resetForm() {
        canSave.value = false
        changed.value = false
    }
}
