/*
 * Navigates from the new-section-unlocked screen to the leave-without-naming screen by a fixed
 * action id, passing no arguments.
 */
package unnamed

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.Navigation
import com.ixtevik.curriculo.R
import com.ixtevik.curriculo.ui.resume.custom.fragments.NewSectionUnlockedFragment

class NavigateToLeaveWithoutNaming(val fragment: NewSectionUnlockedFragment): Function0<Unit> {
    override fun invoke() {
        val directions = ActionOnlyNavDirections(R.id.action_newSectionUnlockedFragment_to_leaveWithoutNamingCustomSectionFragment)
        // The NavController is looked up from the view, so without a view nothing happens.
        fragment.view?.let {
            Navigation.findNavController(it).navigate(directions)
        }
    }
}
