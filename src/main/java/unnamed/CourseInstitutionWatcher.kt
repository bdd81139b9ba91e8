package unnamed

import android.text.TextWatcher
import com.ixtevik.curriculo.ui.resume.create.xp.courses.CourseExperienceInfoFragment
import kotlin.jvm.internal.Ref

/**
 * The institution field: valid when not blank, then the form is checked again.
 */
class CourseInstitutionWatcher(
    fragment: CourseExperienceInfoFragment,
    institution: Ref.BooleanRef,
    course: Ref.BooleanRef,
    date: Ref.BooleanRef
) : TextWatcher by RequiredFieldWatcher(
    institution,
    { it.toString().isValidText() },
    { fragment.saveIfComplete(course.element, institution.element, date.element) }
)
