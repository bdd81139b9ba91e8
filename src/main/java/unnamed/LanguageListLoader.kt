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
 * Shows the list of a screen that has languages, with the languages the screen holds (the stored
 * ones would not do: the store does not keep the entries' documentId, so they would no longer
 * equal the screen's own).
 */
fun LanguageExperienceActivity.reloadLanguages(viewModel: LanguageExperienceViewModel) {
    binding.addLanguageEmpty.hide()
    binding.inlineBanner.hide()
    binding.addLanguage.show()
    binding.recyclerView.show()
    adapter.submitList(viewModel.pendingLanguages.value ?: resume?.languageXPS)
}

/**
 * The editors store the resume through the create screen's view model.
 */
typealias ResumeRepository = ResumeViewModel
