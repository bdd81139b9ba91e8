/*
 * Acts only after each edit of a text field: it sets the view model's userReady to true, copies
 * the text into the shared name holder, and calls validateAndSave with the company holder's value
 * and that text.
 */
package unnamed

import android.text.Editable
import android.text.TextWatcher
import com.ixtevik.curriculo.ui.resume.create.xp.professional.ProfessionalExperienceCompanyFragment
import kotlin.jvm.internal.Ref

class CompanyTextWatcher(
    val fragment: ProfessionalExperienceCompanyFragment,
    val nameHolder: Ref.ObjectRef<String>,
    val companyHolder: Ref.ObjectRef<String>
) : TextWatcher {

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }

    override fun afterTextChanged(editable: Editable?) {
        val defaultIndex = ProfessionalExperienceCompanyFragment.DEFAULT_INDEX
        val currentFragment = fragment
        currentFragment.viewModel.userReady.value = true
        val s = editable.toString()
        val holder = nameHolder
        // The Ref is shared, so any other code holding it sees the newest text.
        holder.element = s
        currentFragment.validateAndSave(companyHolder.element, holder.element)
    }
}
