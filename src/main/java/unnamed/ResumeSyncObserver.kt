package unnamed

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.ixtevik.curriculo.R
import com.ixtevik.curriculo.databinding.ActivityAcademicDegreeBinding
import com.ixtevik.curriculo.ui.resume.create.xp.degree.AcademicDegreeActivity

/**
 * Sets the degree form's progress, step counter and forward button for each step: the status step
 * goes on to the course step, and the course step adds the entry to the list.
 */
class ResumeSyncObserver(
    private val binding: ActivityAcademicDegreeBinding,
    private val activity: AcademicDegreeActivity,
    private val navController: NavController
) : NavController.OnDestinationChangedListener {

    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        when (destination.id) {
            R.id.academicDegreeCourseStatusFragment -> {
                binding.progressIndicator.animateProgress(50)
                binding.progressText.text = activity.getString(R.string.steps_count_format, 1, 2)
                binding.goForward.setText(R.string.continue_)
                binding.goForward.setOnClickListener(CourseNavigationListener(binding, navController))
            }
            R.id.academicDegreeCourseInfoFragment -> {
                binding.progressIndicator.animateProgress(100)
                binding.progressText.text = activity.getString(R.string.steps_count_format, 2, 2)
                binding.goForward.setText(R.string.add)
                binding.goForward.setOnClickListener(AcademicDegreeClickListener(activity, binding))
            }
        }
    }
}
