package unnamed

import android.view.View
import com.ixtevik.curriculo.ui.resume.create.xp.references.ReferenceExperienceActivity

/**
 * The reference screen's add buttons (type 2 is that screen's): open the form for a new reference.
 */
class AddReferenceClickListener(
    private val activity: ReferenceExperienceActivity,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.navigateToInfo(null)
    }
}

/** The empty list's add button does what the list's add button does. */
typealias AddReferenceEmptyClickListener = AddReferenceClickListener
