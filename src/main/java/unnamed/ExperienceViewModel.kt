package unnamed

import androidx.lifecycle.ViewModel

/**
 * The draft of an editor's one-step form, shared by the editor screen and its form fragment: the
 * entry being edited, whether the form may be saved and whether the user changed it. The screens'
 * own view models extend it, so both read one draft under their own names.
 */
open class ExperienceViewModel : ViewModel() {
    val entry = ObservableValue<Experience>()
    val experience get() = entry

    val canSave = ObservableValue<Boolean>()
    val nextButtonEnabled get() = canSave

    val changed = ObservableValue<Boolean>()
}
