package unnamed

import android.view.View
import com.ixtevik.curriculo.ui.resume.create.xp.degree.AcademicDegreeActivity

/**
 * A tap on the dimmed area around the degree editor's notification prompt closes the prompt.
 */
class NotificationContainerClickListener(private val activity: AcademicDegreeActivity, private val id: Int) :
    View.OnClickListener {
    override fun onClick(view: View) = activity.resumeViewModel.onEvent(NotificationsEvent.Close)
}
