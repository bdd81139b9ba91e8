/*
 * Acts as a click listener that turns off the activity's leave warning, then shows its language
 * list.
 */
package unnamed

import android.view.View
import com.ixtevik.curriculo.ui.resume.create.xp.languages.LanguageExperienceActivity

class LanguageExperienceClickHandler (private val activity: LanguageExperienceActivity) : (View) -> Unit {
    override fun invoke(v: View) {
        activity.leaveWarningEnabled = false
        activity.showLanguageList()
    }
}
