/*
 * Reacts to edits in the language-level field. Each change flags the view model as changed and
 * marks the field valid only when its text is non-blank and differs from the R.string.level
 * string. It then has the fragment validate and save with the page flag and that field flag.
 */
package unnamed

import android.text.Editable
import android.text.TextWatcher
import com.ixtevik.curriculo.R
import com.ixtevik.curriculo.ui.resume.create.xp.languages.LanguageExperienceInfoFragment

class LanguageLevelTextWatcher(
    val fragment: LanguageExperienceInfoFragment,
    val valueState: FlagState,
    val currentPageIsValidState: FlagState
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        fragment.viewModel.hasChanges.update(true)

        // Text equal to the R.string.level string sets the flag to false, just as blank text does.
        valueState.value = s.toString().isNotBlank() && s.toString() != fragment.getString(R.string.level)
        fragment.validateAndSave(currentPageIsValidState.value, valueState.value)
    }
}
