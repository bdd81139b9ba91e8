/*
 * Reacts to edits in a field of the academic-degree course fragment. After each change it marks
 * the view model as changed, records whether the text is non-blank, and has the fragment validate
 * and save with that flag and the page flag.
 */
package unnamed

import android.text.Editable
import android.text.TextWatcher
import com.ixtevik.curriculo.ui.resume.create.xp.degree.AcademicDegreeCourseInfoFragment

class AcademicDegreeTextWatcher(
    val fragment: AcademicDegreeCourseInfoFragment,
    val valueState: FlagState,
    val currentPageIsValidState: FlagState
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        fragment.viewModel.hasChanges.value = true

        // A null Editable becomes the string "null" through toString(), which counts as non-blank.
        valueState.value = s.toString().isNotBlank()
        fragment.validateAndSave(valueState.value, currentPageIsValidState.value)
    }
}

typealias InstitutionTextWatcher = AcademicDegreeTextWatcher
