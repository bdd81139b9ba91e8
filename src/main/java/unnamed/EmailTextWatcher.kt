package unnamed

import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import com.ixtevik.curriculo.ui.resume.create.xp.references.ReferenceExperienceInfoFragment
import kotlin.jvm.internal.Ref

/**
 * The reference e-mail field: valid only as a whole e-mail address, then the form is checked again.
 */
class EmailTextWatcher(
    private val fragment: ReferenceExperienceInfoFragment,
    private val email: Ref.BooleanRef,
    private val name: Ref.BooleanRef,
    private val company: Ref.BooleanRef,
    private val relation: Ref.BooleanRef
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        email.element = Patterns.EMAIL_ADDRESS.matcher(s?.toString().orEmpty().trim()).matches()
        fragment.updateSaveState(name.element, company.element, email.element, relation.element)
    }
}
