package unnamed

import android.text.TextWatcher
import com.ixtevik.curriculo.ui.resume.create.xp.custom.CustomExperienceInfoFragment
import kotlin.jvm.internal.Ref

/** A form text counts when it holds more than blanks. */
fun String.isValidText() = isNotBlank()

/** The custom entry's name: records whether it is valid and rechecks the form with the description's flag. */
class ExperienceTextWatcher(
    nameValid: Ref.BooleanRef,
    fragment: CustomExperienceInfoFragment,
    descriptionValid: Ref.BooleanRef,
) : TextWatcher by RequiredFieldWatcher(
    nameValid,
    { it.toString().isValidText() },
    { fragment.saveCustomExperience(nameValid.element, descriptionValid.element) }
)

/** The custom entry's description, as [ExperienceTextWatcher] with the roles swapped. */
class CustomDescriptionWatcher(
    descriptionValid: Ref.BooleanRef,
    fragment: CustomExperienceInfoFragment,
    nameValid: Ref.BooleanRef,
) : TextWatcher by RequiredFieldWatcher(
    descriptionValid,
    { it.toString().isValidText() },
    { fragment.saveCustomExperience(nameValid.element, descriptionValid.element) }
)
