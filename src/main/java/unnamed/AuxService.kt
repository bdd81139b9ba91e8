package unnamed

import androidx.lifecycle.ViewModel
import com.ixtevik.curriculo.ui.resume.create.xp.courses.CourseExperienceActivity

/**
 * Stores an editor's resume as soon as its list changes. A resume not stored yet is left to the
 * create screen, which stores the resume it gets back.
 */
class AuxService(private val resumeDao: ResumeDao) : ViewModel() {
    suspend fun updateResume(activity: CourseExperienceActivity) = updateResume(activity.resume)

    suspend fun updateResume(resume: Resume?) {
        if (resume != null && resume.roomId > 0) resumeDao.update(resume.toEntity())
    }
}
