package unnamed

import android.content.Context
import com.ixtevik.curriculo.ui.resume.create.xp.references.ReferenceExperienceActivity

/**
 * Rows of the resume's references (name; company and e-mail); a row or its options button opens
 * the screen's edit/delete options. The list shows no ads; ads is the screen's ad handle.
 */
class ReferencesAdapter(
    private val activity: ReferenceExperienceActivity,
    private val ads: AdsInstance
) : ListItemXpAdapter() {

    fun setItems(list: List<Experience>) = showItems(list)

    override fun title(item: Experience) = item.referenceName

    override fun subtitle(context: Context, item: Experience) =
        listOf(item.referenceCompany, item.referenceEmail).filter { it.isNotBlank() }.joinToString(" · ")

    override fun showOptions(item: Experience) = activity.showOptions(item)
}
