package unnamed

import android.text.Editable
import android.text.TextWatcher
import com.ixtevik.curriculo.ui.resume.create.xp.custom.CustomExperienceInfoFragment
import kotlin.jvm.internal.Ref

/** A form text counts when it holds more than blanks. */
fun String.isValidText() = isNotBlank()

/** The custom entry's name: records whether it is valid and rechecks the form with the description's flag. */
class ExperienceTextWatcher(
    private val nameValid: Ref.BooleanRef,
    private val fragment: CustomExperienceInfoFragment,
    private val descriptionValid: Ref.BooleanRef,
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        nameValid.element = s.toString().isValidText()
        fragment.saveCustomExperience(nameValid.element, descriptionValid.element)
    }
}

/** The custom entry's description, as [ExperienceTextWatcher] with the roles swapped. */
class CustomDescriptionWatcher(
    private val descriptionValid: Ref.BooleanRef,
    private val fragment: CustomExperienceInfoFragment,
    private val nameValid: Ref.BooleanRef,
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        descriptionValid.element = s.toString().isValidText()
        fragment.saveCustomExperience(nameValid.element, descriptionValid.element)
    }
}
