package unnamed

import android.view.View
import com.ixtevik.curriculo.databinding.ActivityAcademicDegreeBinding

/**
 * The academic degree list's add button: does what the empty list's add button does.
 */
class AddXpClickListener(private val binding: ActivityAcademicDegreeBinding, private val id: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        binding.addXpEmpty.performClick()
    }
}
