package unnamed

import androidx.lifecycle.Observer

/**
 * The course screen's draft (see [ExperienceViewModel]) under the names the screen reads.
 */
class CourseViewModel : ExperienceViewModel() {
    val course get() = experience
    val canGoForward get() = nextButtonEnabled
    val hasChanges get() = changed

    /** The list after each save or delete. */
    val courses get() = experiences

    /**
     * A copy of the course opened for editing, as it was before the form changed it in place (the
     * draft's [entryCopy]). A published list ends the edit, so it clears the copy.
     */
    val courseBackup get() = entryCopy
    private val endOfEdit = Observer<MutableList<Experience>> { courseBackup.value = null }

    init {
        experiences.observeForever(endOfEdit)
    }

    override fun onCleared() {
        experiences.removeObserver(endOfEdit)
    }

    /** Clears the form's state before a course is opened. */
    fun reset() {
        nextButtonEnabled.value = false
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
