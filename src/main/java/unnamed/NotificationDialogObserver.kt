package unnamed

import android.view.View
import com.ixtevik.curriculo.ui.resume.create.xp.degree.AcademicDegreeActivity

/**
 * Shows or hides the degree editor's notification prompt as its state says. The prompt's view
 * (NOTIFICATIONS_DIALOG_2_VIEWED) is logged once, by NotificationsViewModel when it shows it.
 */
class NotificationDialogObserver (private val activity: AcademicDegreeActivity) {
    suspend operator fun invoke(state: NotificationDialogState) {
        val binding = activity.binding
        binding.notificationDialogContainer.visibility = if (state.isVisible) View.VISIBLE else View.GONE
    }
}
