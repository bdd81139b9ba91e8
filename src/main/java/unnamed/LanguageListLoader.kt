package unnamed

import com.ixtevik.curriculo.ui.resume.create.xp.languages.LanguageExperienceActivity

/**
 * Stores the screen's resume; a resume stored for the first time keeps the id it was given.
 */
suspend fun saveResume(activity: LanguageExperienceActivity) {
    val resume = activity.resume ?: return
    resume.roomId = activity.resumeRepository.save(resume)
}

/**
 * Shows the list of a screen that has languages, as stored for the resume [roomId] once the saves
 * already under way are done; a resume not stored yet shows the list the screen holds.
 */
suspend fun LanguageExperienceActivity.reloadLanguages(viewModel: LanguageExperienceViewModel, roomId: Int?) {
    binding.addLanguageEmpty.hide()
    binding.inlineBanner.hide()
    binding.addLanguage.show()
    binding.recyclerView.show()
    val stored = roomId?.takeIf { it > 0 }?.let { resumeRepository.find(it) }
    adapter.submitList(stored?.languageXPS ?: viewModel.pendingLanguages.value ?: resume?.languageXPS)
}

/**
 * The editors store the resume through the create screen's view model.
 */
typealias ResumeRepository = ResumeViewModel
