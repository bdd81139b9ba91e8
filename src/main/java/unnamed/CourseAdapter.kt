package unnamed

import android.content.Context
import com.ixtevik.curriculo.R
import unnamed.DateMaskTextWatcher.Companion.formatDate

/**
 * Rows of the resume's courses (course; institution, workload and conclusion when given); a row or
 * its options button opens the listener's edit/delete options. The list shows no ads; ads is the
 * screen's ad handle.
 */
class CourseAdapter(
    private val listener: ResumeEntryListener,
    private val ads: AdsInstance
) : ListItemXpAdapter() {

    fun submitList(list: List<Experience>) = showItems(list)

    override fun title(item: Experience) = item.course

    override fun subtitle(context: Context, item: Experience) = listOfNotNull(
        item.courseInstitution,
        item.workload?.let { context.getString(R.string.workload_hours, it) },
        item.courseConclusion?.formatDate()
    ).joinToString(" · ")

    override fun showOptions(item: Experience) = listener.showItemOptions(item)
}
