package unnamed

import com.ixtevik.curriculo.ui.resume.create.xp.professional.ProfessionalExperienceActivity
import kotlinx.coroutines.flow.FlowCollector

/**
 * Shows the editor's notification prompt container while the prompt is visible; hidden, it takes
 * no touches from the screen.
 */
class NotificationsStateCollector(private val activity: ProfessionalExperienceActivity) :
    FlowCollector<NotificationDialogState> {
    override suspend fun emit(value: NotificationDialogState) {
        if (value.isVisible) activity.binding().notificationDialogContainer.showView()
        else activity.binding().notificationDialogContainer.hideView()
    }
}
