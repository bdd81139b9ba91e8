package unnamed

import android.text.Editable
import android.text.TextWatcher
import com.ixtevik.curriculo.ui.resume.create.xp.references.ReferenceExperienceInfoFragment
import kotlin.jvm.internal.Ref

/**
 * CompanyTextWatcher as the reference form builds it (its own flag first, then the other three):
 * the company field filled in or not, then the form is checked again. The class of that name
 * serves the professional experience form.
 */
fun CompanyTextWatcher(
    fragment: ReferenceExperienceInfoFragment,
    company: Ref.BooleanRef,
    name: Ref.BooleanRef,
    email: Ref.BooleanRef,
    relation: Ref.BooleanRef
): TextWatcher = object : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        company.element = !s.isNullOrEmpty()
        fragment.updateSaveState(name.element, company.element, email.element, relation.element)
    }
}
