package unnamed

import android.view.View
import com.ixtevik.curriculo.ui.resume.create.xp.references.ReferenceExperienceActivity

/**
 * The leave warning's exit button on the reference screen: the changes are dropped and the list
 * comes back.
 */
class LeaveDialogListener(private val activity: ReferenceExperienceActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.isEditing = false
        activity.showList()
    }
}
