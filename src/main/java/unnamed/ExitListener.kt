package unnamed

import android.view.View
import com.ixtevik.curriculo.ui.resume.create.xp.professional.ProfessionalExperienceActivity

/**
 * The leave warning's exit: drops the form's edits and shows the list. An edited entry is edited in
 * place, so it gets back the copy taken when its edit began.
 */
class ExitListener(private val activity: ProfessionalExperienceActivity) : (View) -> Unit {
    override fun invoke(v: View) {
        val viewModel = activity.resumeViewModel
        val original = viewModel.experienceFormState.value
        activity.isOnListScreen = true
        viewModel.hasChanges.value = false
        if (original != null && original.roomId == viewModel.experience.value?.roomId) {
            viewModel.experience.value = original
        }
        activity.showListScreen()
    }
}
