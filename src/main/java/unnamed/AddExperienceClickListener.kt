package unnamed

import android.view.View
import com.ixtevik.curriculo.ui.resume.create.xp.professional.ProfessionalExperienceActivity

/**
 * The advance button on the last step: hands the draft to the list (the activity's experience
 * observer merges it and saves) and shows the list again.
 */
class AddExperienceClickListener(
    private val activity: ProfessionalExperienceActivity,
    private val binding: ProfessionalExperienceBinding
) : View.OnClickListener {
    override fun onClick(v: View) {
        hideKeyboard(activity, binding.root)
        val viewModel = activity.resumeViewModel
        activity.isOnListScreen = true
        viewModel.experience.value = viewModel.experience.value
        activity.showListScreen()
    }
}
