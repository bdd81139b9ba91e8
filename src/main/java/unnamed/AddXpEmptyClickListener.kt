package unnamed

import android.view.View
import com.ixtevik.curriculo.ui.resume.create.xp.degree.AcademicDegreeActivity

/**
 * The academic degree editor's add button: opens the form on a new entry.
 */
class AddXpEmptyClickListener(private val activity: AcademicDegreeActivity, private val id: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.finishEditing(null)
    }
}
