package unnamed

import android.view.View
import androidx.navigation.NavController
import com.ixtevik.curriculo.R

/**
 * The advance button on a step before the last one; [step] is the step it leaves (2 is the dates,
 * which go on to the activities).
 */
class NavigationClickListener(
    private val navController: NavController,
    private val step: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (step == 2) navController.navigate(R.id.professionalExperienceActivitiesFragment)
    }
}
