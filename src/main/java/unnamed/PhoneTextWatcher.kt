package unnamed

import android.text.Editable
import android.text.TextWatcher
import com.ixtevik.curriculo.ui.resume.create.xp.references.ReferenceExperienceInfoFragment
import kotlin.jvm.internal.Ref

/**
 * The optional phone field: the form is checked again so the phone is kept with the entry.
 */
class PhoneTextWatcher(
    private val fragment: ReferenceExperienceInfoFragment,
    private val name: Ref.BooleanRef,
    private val company: Ref.BooleanRef,
    private val email: Ref.BooleanRef,
    private val relation: Ref.BooleanRef
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        fragment.updateSaveState(name.element, company.element, email.element, relation.element)
    }
}
