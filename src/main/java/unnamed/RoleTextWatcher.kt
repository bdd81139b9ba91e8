/*
 * Keeps a professional experience's role in a shared holder as the user types, and asks the
 * fragment to validate and save it together with the company text currently held.
 */
package unnamed

import android.text.Editable
import android.text.TextWatcher
import com.ixtevik.curriculo.ui.resume.create.xp.professional.ProfessionalExperienceCompanyFragment
import kotlin.jvm.internal.Ref

/**
 * The role field's watcher: like [CompanyTextWatcher], with the role in [roleHolder] first.
 */
class RoleTextWatcher(
    val fragment: ProfessionalExperienceCompanyFragment,
    val roleHolder: Ref.ObjectRef<String>,
    val companyHolder: Ref.ObjectRef<String>
) : TextWatcher {

    /**
     * Only the finished text matters, so the earlier callbacks do nothing.
     */
    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }

    override fun afterTextChanged(editable: Editable?) {
        fragment.viewModel.userReady.value = true
        roleHolder.element = editable.toString()
        // The company comes from companyHolder, so this check always pairs the new role with the
        // company field's latest text.
        fragment.validateAndSave(roleHolder.element, companyHolder.element)
    }
}
