package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * The resume being edited, stored through [dao]. Saves run one at a time, so a resume saved
 * twice in a row is inserted once and then updated under the id the insert gave it.
 */
class ResumeViewModel(val dao: ResumeDao) : ViewModel() {
    /** The repository that SaveResumeSuspend saves through: this model, under its ResumeRepository name. */
    val resumeRepository: ResumeRepository get() = this

    val resumeLiveData = MutableLiveData<Resume>()

    /** How many section editors have returned with a saved section on this screen. */
    var savedSections = 0
        private set

    private val saving = Mutex()

    suspend fun load(roomId: Int) {
        dao.getAll().firstOrNull { it.id == roomId }?.let { resumeLiveData.value = it.toResume() }
    }

    /**
     * Inserts a resume not stored yet (roomId 0 or less) and updates a stored one. Returns the
     * resume's id; a null resume is not stored and gives 0.
     */
    suspend fun save(resume: Resume?): Int {
        resume ?: return 0
        return saving.withLock {
            if (resume.roomId <= 0) resume.roomId = dao.insert(resume.toEntity()).toInt()
            else dao.update(resume.toEntity())
            resume.roomId
        }
    }

    suspend fun delete(resume: Resume) {
        dao.delete(resume.toEntity())
    }

    fun onSectionSaved() {
        savedSections++
    }
}
