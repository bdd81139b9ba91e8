package unnamed

import android.app.Activity
import android.view.View
import com.ixtevik.curriculo.ui.resume.create.xp.languages.LanguageExperienceActivity

// The editors' info row. [kind] told the original build's shared listener classes apart.

/** The info icon does what a tap on the info text does. */
class InfoIconClickListener(private val activity: Activity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (activity) {
            is LanguageExperienceActivity -> activity.binding.infoText.performClick()
        }
    }
}

/** The info text opens the form for a new entry. */
class InfoTextClickListener(private val activity: Activity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (activity) {
            is LanguageExperienceActivity -> activity.openLanguageInfo(null)
        }
    }
}
