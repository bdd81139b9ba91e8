package unnamed

import android.text.Editable
import android.text.TextWatcher
import com.ixtevik.curriculo.ui.resume.create.xp.degree.AcademicDegreeCourseStatusFragment

/**
 * Marks the degree form as changed when the user edits a field of its status step.
 */
class StatusTextWatcher(val fragment: AcademicDegreeCourseStatusFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        fragment.viewModel.hasChanges.value = true
    }
}

typealias LevelTextWatcher = StatusTextWatcher

typealias ConclusionDateWatcher = StatusTextWatcher
