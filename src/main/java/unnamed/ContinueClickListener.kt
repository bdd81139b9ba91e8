package unnamed

import android.view.View
import androidx.navigation.NavController
import com.ixtevik.curriculo.R

/**
 * The advance button on the company step: goes on to the dates.
 */
class ContinueClickListener(
    private val binding: ProfessionalExperienceBinding,
    private val navController: NavController
) : View.OnClickListener {
    override fun onClick(v: View) {
        navController.navigate(R.id.professionalExperienceDateFragment)
    }
}
