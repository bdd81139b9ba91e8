package unnamed

import android.text.TextWatcher
import android.util.Patterns
import com.ixtevik.curriculo.ui.resume.create.xp.references.ReferenceExperienceInfoFragment
import kotlin.jvm.internal.Ref

/**
 * The reference e-mail field: valid only as a whole e-mail address, then the form is checked again.
 */
class EmailTextWatcher(
    fragment: ReferenceExperienceInfoFragment,
    email: Ref.BooleanRef,
    name: Ref.BooleanRef,
    company: Ref.BooleanRef,
    relation: Ref.BooleanRef
) : TextWatcher by RequiredFieldWatcher(
    email,
    { Patterns.EMAIL_ADDRESS.matcher(it?.toString().orEmpty().trim()).matches() },
    { fragment.updateSaveState(name.element, company.element, email.element, relation.element) }
)
