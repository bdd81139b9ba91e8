package unnamed

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

/**
 * Writes one section of the resume that the editor was opened with (its "resume" extra) to the
 * database. A resume that isn't stored yet is left to the create screen, which stores it whole
 * when the editor returns.
 */
class ResumeConfigViewModel(private val resumeDao: ResumeDao, private val state: SavedStateHandle) : ViewModel() {

    /**
     * Sets the resume's property named [field] (e.g. "academicDegreeXPS") to [value] and updates
     * the stored resume.
     */
    suspend fun update(field: String, value: Any?) {
        val resume = state.get<Resume>("resume") ?: return
        val setter = "set" + field.replaceFirstChar(Char::uppercase)
        Resume::class.java.methods.first { it.name == setter }.invoke(resume, value)
        if (resume.roomId > 0) resumeDao.update(resume.toEntity())
    }
}
