package unnamed

import com.ixtevik.curriculo.ui.resume.create.xp.professional.ProfessionalExperienceActivity

suspend fun ProfessionalExperienceActivity.saveResumeCoroutine() {
    // Returns without saving when no resume is set; otherwise roomId takes the value save returns.
    val resume = resume ?: return
    val resumeDao = injectedService.value

    resume.roomId = resumeDao.save(resume)
}
