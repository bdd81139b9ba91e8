package unnamed

/**
 * The course screen's draft (see [ExperienceViewModel]) and its list of courses.
 */
class CourseViewModel : ExperienceViewModel() {
    val course get() = entry
    val canGoForward get() = canSave
    val hasChanges get() = changed

    /**
     * A copy of the course opened for editing, as it was before the form changed it in place. A
     * published list ends the edit, so it clears the copy.
     */
    val courseBackup = ObservableValue<Experience>()

    /** The list after each save or delete. */
    val courses = object : ObservableValue<MutableList<Experience>>() {
        override fun setValue(value: MutableList<Experience>?) {
            courseBackup.value = null
            super.setValue(value)
        }
    }
    val experiences get() = courses

    /** Clears the form's state before a course is opened. */
    fun reset() {
        canSave.value = false
        changed.value = false
    }

    /**
     * Puts the copy back in place of the course left without saving; in list mode the screen merges
     * it into the list by its roomId.
     */
    fun restoreBackup() {
        courseBackup.value?.let { course.value = it }
    }
}
