/*
 * Reads the activity's resume and DAO when invoked.
 */
package unnamed

import com.ixtevik.curriculo.ui.resume.create.xp.professional.ProfessionalExperienceActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Saves the editor's resume, launched as `lifecycleScope.launch(block = SaveResumeCoroutine(activity))`.
 */
class SaveResumeCoroutine(private val activity: ProfessionalExperienceActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Nothing is saved when the activity holds no resume.
        val resume = activity.resume ?: return
        val resumeDao = activity.injectedService

        // The id from save is written back onto the same resume object.
        resume.roomId = resumeDao.save(resume)
    }
}
