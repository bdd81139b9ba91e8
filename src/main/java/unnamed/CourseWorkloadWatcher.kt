package unnamed

import android.text.TextWatcher
import com.ixtevik.curriculo.ui.resume.create.xp.courses.CourseExperienceInfoFragment
import kotlin.jvm.internal.Ref

/**
 * The optional conclusion date (MM/yyyy): valid when empty or a whole date, then the form is checked again.
 */
class CourseWorkloadWatcher(
    fragment: CourseExperienceInfoFragment,
    date: Ref.BooleanRef,
    course: Ref.BooleanRef,
    institution: Ref.BooleanRef
) : TextWatcher by RequiredFieldWatcher(
    date,
    { it?.toString().orEmpty().let { text -> text.isEmpty() || DateMaskTextWatcher.isValid(text) } },
    { fragment.saveIfComplete(course.element, institution.element, date.element) }
)
