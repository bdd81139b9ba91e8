package unnamed

import android.text.Editable
import android.text.TextWatcher
import com.ixtevik.curriculo.ui.resume.create.xp.courses.CourseExperienceInfoFragment
import kotlin.jvm.internal.Ref

/**
 * The optional conclusion date (MM/yyyy): valid when empty or a whole date, then the form is checked again.
 */
class CourseWorkloadWatcher(
    private val fragment: CourseExperienceInfoFragment,
    private val date: Ref.BooleanRef,
    private val course: Ref.BooleanRef,
    private val institution: Ref.BooleanRef
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val text = s?.toString().orEmpty()
        date.element = text.isEmpty() || DateMaskTextWatcher.isValid(text)
        fragment.saveIfComplete(course.element, institution.element, date.element)
    }
}
