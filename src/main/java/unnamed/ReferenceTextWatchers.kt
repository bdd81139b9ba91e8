package unnamed

import android.text.Editable
import android.text.TextWatcher
import com.ixtevik.curriculo.ui.resume.create.xp.references.ReferenceExperienceInfoFragment
import kotlin.jvm.internal.Ref

/**
 * NameTextWatcher, CompanyTextWatcher and RelationTextWatcher as the reference form builds them (the
 * field's own flag first, then the other three): the field filled in or not, then the form is checked
 * again. The classes of the first two names serve the section-naming and professional experience
 * forms, so those two are functions.
 */
fun NameTextWatcher(
    fragment: ReferenceExperienceInfoFragment,
    name: Ref.BooleanRef,
    company: Ref.BooleanRef,
    email: Ref.BooleanRef,
    relation: Ref.BooleanRef
): TextWatcher = RequiredFieldWatcher(name) { fragment.updateSaveState(name.element, company.element, email.element, relation.element) }

fun CompanyTextWatcher(
    fragment: ReferenceExperienceInfoFragment,
    company: Ref.BooleanRef,
    name: Ref.BooleanRef,
    email: Ref.BooleanRef,
    relation: Ref.BooleanRef
): TextWatcher = RequiredFieldWatcher(company) { fragment.updateSaveState(name.element, company.element, email.element, relation.element) }

class RelationTextWatcher(
    fragment: ReferenceExperienceInfoFragment,
    relation: Ref.BooleanRef,
    name: Ref.BooleanRef,
    company: Ref.BooleanRef,
    email: Ref.BooleanRef
) : TextWatcher by RequiredFieldWatcher(relation, check = { fragment.updateSaveState(name.element, company.element, email.element, relation.element) })

/**
 * A form field's watcher: sets [valid] to whether the text passes [isValid] (filled in, unless
 * another test is given), then runs [check]. The section editors' field watchers are built on it.
 */
internal class RequiredFieldWatcher(
    private val valid: Ref.BooleanRef,
    private val isValid: (Editable?) -> Boolean = { !it.isNullOrEmpty() },
    private val check: () -> Unit
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        valid.element = isValid(s)
        check()
    }
}
