package unnamed

import android.widget.CompoundButton
import com.ixtevik.curriculo.ui.resume.create.xp.professional.ProfessionalExperienceDateFragment

/**
 * The date step's "currently working" box: a current job has no end date, so checking it clears
 * the end date field and the draft's end date.
 */
class CurrentlyWorkingListener(private val fragment: ProfessionalExperienceDateFragment) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        val viewModel = FragmentViewModels.sharedViewModel(fragment, ProfessionalExperienceViewModel::class)
        viewModel.currentlyWorking.value = isChecked
        if (isChecked) {
            viewModel.experienceData.value?.endDate = null
            fragment.binding.endDate.text = null
            fragment.binding.endDateField.error = null
        }
    }
}
