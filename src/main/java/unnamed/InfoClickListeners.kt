package unnamed

import android.view.View
import com.ixtevik.curriculo.R
import com.ixtevik.curriculo.ui.resume.create.xp.courses.InfoSheet
import com.ixtevik.curriculo.ui.resume.create.xp.languages.LanguageExperienceActivity
import com.ixtevik.curriculo.ui.resume.create.xp.references.ReferenceExperienceActivity
import com.ixtevik.curriculo.ui.resume.create.xp.degree.AcademicDegreeActivity
import com.ixtevik.curriculo.ui.resume.custom.fragments.NamingSectionFragment

/** A screen's info icon: opens the screen's instructions. */
class InfoIconClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // The language screen's icon does what its text does.
        if (target is LanguageExperienceActivity) target.binding.infoText.performClick() else showInstructions(target)
    }
}

/** A screen's info text: opens the same instructions as its icon. */
class InfoTextClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // The language screen's text opens the form for a new language, as the skills screen's does.
        if (target is LanguageExperienceActivity) target.openLanguageInfo(null) else showInstructions(target)
    }
}

private fun showInstructions(target: Any) {
    when (target) {
        is NamingSectionFragment -> InfoDialogFragment.Builder(target.childFragmentManager).apply {
            setMessages(listOf(target.getString(R.string.naming_section_info)))
        }.show()
        is ReferenceExperienceActivity -> InfoSheet(target, target.editorViewModel).show()
        is AcademicDegreeActivity -> target.showInstructions()
    }
}
