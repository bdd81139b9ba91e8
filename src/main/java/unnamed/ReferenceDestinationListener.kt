/*
 * Set on the reference screen's NavController, it reloads the inline banner on every destination
 * change, passing the activity's ads manager and the new destination's label as text.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.ixtevik.curriculo.ui.resume.create.xp.references.ReferenceExperienceActivity

/**
 * Reloads the reference screen's banner with each form destination's label.
 */
class ReferenceDestinationListener(
    private val binding: ActivityReferenceExperienceBinding,
    private val activity: ReferenceExperienceActivity
) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        // A destination without a label gives the string "null" here.
        binding.inlineBanner.loadBanner(activity.adsManager, destination.label.toString())
    }
}
