package unnamed

import android.view.View
import com.ixtevik.curriculo.ui.resume.create.xp.courses.InfoSheet
import com.ixtevik.curriculo.ui.resume.create.xp.references.ReferenceExperienceActivity

/**
 * A screen's info icon: shows how to fill in the screen's form. The target is the screen; type is
 * the case it was built for (2: the reference screen).
 */
class InfoIconClickListener(private val target: Any, private val type: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (target) {
            is ReferenceExperienceActivity -> InfoSheet(target, target.editorViewModel).show()
        }
    }
}
