package unnamed

import android.text.TextWatcher
import com.ixtevik.curriculo.ui.resume.create.xp.courses.CourseExperienceInfoFragment
import kotlin.jvm.internal.Ref

/**
 * The course name field: valid when not blank, then the form is checked again.
 */
class CourseTextWatcher(
    fragment: CourseExperienceInfoFragment,
    course: Ref.BooleanRef,
    institution: Ref.BooleanRef,
    date: Ref.BooleanRef
) : TextWatcher by RequiredFieldWatcher(
    course,
    { it.toString().isValidText() },
    { fragment.saveIfComplete(course.element, institution.element, date.element) }
)
