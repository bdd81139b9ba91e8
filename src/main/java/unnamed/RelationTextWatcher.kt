package unnamed

import android.text.Editable
import android.text.TextWatcher
import com.ixtevik.curriculo.ui.resume.create.xp.references.ReferenceExperienceInfoFragment
import kotlin.jvm.internal.Ref

/**
 * The professional relation field: filled in or not, then the form is checked again.
 */
class RelationTextWatcher(
    private val fragment: ReferenceExperienceInfoFragment,
    private val relation: Ref.BooleanRef,
    private val name: Ref.BooleanRef,
    private val company: Ref.BooleanRef,
    private val email: Ref.BooleanRef
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        relation.element = !s.isNullOrEmpty()
        fragment.updateSaveState(name.element, company.element, email.element, relation.element)
    }
}
