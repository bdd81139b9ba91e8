package com.ixtevik.curriculo.ui.resume.create.xp.custom

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.ixtevik.curriculo.databinding.ActivityCustomExperienceBinding

/**
 * A freshly opened form starts unsaveable: the save button waits until the form's fields are
 * checked and found valid.
 */
class RetryClickAction(
    private val binding: ActivityCustomExperienceBinding,
    private val activity: CustomExperienceActivity,
) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        binding.saveButton.isEnabled = activity.viewModel.saveEnabled.value == true
    }
}
