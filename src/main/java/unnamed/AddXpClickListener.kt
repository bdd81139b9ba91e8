package unnamed

import android.view.View
import com.ixtevik.curriculo.ui.resume.create.xp.degree.AcademicDegreeActivity

/**
 * The academic degree editor's add buttons (1: the empty list's, 2: the list's): each opens the
 * form on a new entry.
 */
class AddXpClickListener(private val activity: AcademicDegreeActivity, private val id: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.finishEditing(null)
    }
}

typealias AddXpEmptyClickListener = AddXpClickListener
