package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The resume whose sections are being customized, shared by CustomizeSectionsActivity (which sets
 * it) and its fragments (which read and change it).
 */
class CustomizeSectionsViewModel(private val resumeDao: ResumeDao) : ViewModel() {
    val mutableResume = MutableLiveData<Resume>()
    val resume: LiveData<Resume> get() = mutableResume

    suspend fun saveResume(resume: Resume) {
        if (resume.roomId <= 0) resume.roomId = resumeDao.insert(resume.toEntity()).toInt()
        else resumeDao.update(resume.toEntity())
    }
}
