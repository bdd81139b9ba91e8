package unnamed

import com.ixtevik.curriculo.ui.resume.create.xp.professional.ProfessionalExperienceActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Shows the editor's list again, with the resume's experiences, in place of the form.
 */
class ResetExperiencesCoroutine(private val activity: ProfessionalExperienceActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val binding = activity.binding()
        activity.adapter.updateItems(activity.resume?.professionalXPS ?: emptyList())
        binding.addXpEmpty.hideView()
        binding.inlineBanner.hideView()
        binding.addXp.showView()
        binding.recyclerView.showView()
    }
}
