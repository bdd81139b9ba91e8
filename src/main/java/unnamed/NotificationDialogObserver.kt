package unnamed

import android.view.View
import com.google.firebase.analytics.analytics
import com.google.firebase.Firebase
import com.ixtevik.curriculo.ui.resume.create.xp.degree.AcademicDegreeActivity

class NotificationDialogObserver (private val activity: AcademicDegreeActivity) {
    suspend operator fun invoke(state: NotificationDialogState) {
        val binding = activity.binding
        binding.notificationDialogContainer.visibility = if (state.isVisible) View.VISIBLE else View.GONE
        // Logged on every invocation with a visible state, so repeated visible emissions log
        // repeatedly.
        if (state.isVisible) {
            Firebase.analytics.logEvent("NOTIFICATIONS_DIALOG_2_VIEWED", null)
        }
    }
}
