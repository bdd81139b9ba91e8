package unnamed

import android.text.Editable
import android.text.TextWatcher
import com.ixtevik.curriculo.ui.resume.create.xp.courses.CourseExperienceInfoFragment
import kotlin.jvm.internal.Ref

/**
 * The institution field: valid when not blank, then the form is checked again.
 */
class CourseInstitutionWatcher(
    private val fragment: CourseExperienceInfoFragment,
    private val institution: Ref.BooleanRef,
    private val course: Ref.BooleanRef,
    private val date: Ref.BooleanRef
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        institution.element = s.toString().isValidText()
        fragment.saveIfComplete(course.element, institution.element, date.element)
    }
}
