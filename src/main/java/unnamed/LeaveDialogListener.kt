package unnamed

import android.view.View
import com.ixtevik.curriculo.ui.resume.create.xp.references.ReferenceExperienceActivity

/**
 * The leave warning's exit button on the reference screen: the changes are dropped and the list
 * comes back. The form edits the listed entry in place, so the copy taken when the edit began goes
 * back into the list by its roomId.
 */
class LeaveDialogListener(private val activity: ReferenceExperienceActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.isEditing = false
        activity.showList()
        val viewModel = activity.editorViewModel
        viewModel.originalEntry.value?.let { original ->
            viewModel.originalEntry.value = null
            viewModel.currentEntry.value = original
        }
    }
}
