/*
 * Drives the resume template picker in a ViewPager2. ResumePagerAdapter binds one card per
 * ResumePage, ResumeSpacingTransformer shrinks the neighbouring cards, and both a tap on a card
 * and ChooseModelClickListener report the holder and page type to a ResumeModelSelectedListener. A
 * card's full-screen button starts PreviewResumeActivity with the current resume, the page type
 * and a preview drawable, animating the card's preview into it.
 */
package unnamed

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityOptionsCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.ixtevik.curriculo.R
import com.ixtevik.curriculo.databinding.FragmentResumeModelsBinding
import com.ixtevik.curriculo.ui.resume.view.PreviewResumeActivity
import com.ixtevik.curriculo.ui.resume.view.ViewResumeActivity
import kotlin.math.abs

/**
 * Told which template card the user picked.
 */
interface ResumeModelSelectedListener {
    fun onModelSelected(resumePageHolder: ResumePageHolder, type: Int)
}

/**
 * Wraps the list_item_resume_page binding so the selection listener gets the card's views.
 */
class ResumePageHolder(val binding: ResumePreviewBinding) : RecyclerView.ViewHolder(binding.root)

/**
 * The templates' cards in the models pager: a tap on a card selects its template, its full-screen
 * button opens the template in PreviewResumeActivity.
 */
class ResumePagerAdapter : ListAdapter<ResumePage, ResumePageHolder>(PageDiff) {
    /**
     * Stays null until set; a tap on a card does nothing while it is null.
     */
    var selectionListener: ResumeModelSelectedListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ResumePageHolder =
        ResumePageHolder(
            ResumePreviewBinding(null, LayoutInflater.from(parent.context).inflate(R.layout.list_item_resume_page, parent, false))
        )

    override fun onBindViewHolder(holder: ResumePageHolder, position: Int) {
        val page = getItem(position)
        // executePendingBindings applies the new page at once, before the card is drawn, so a
        // recycled card doesn't keep showing its old page.
        holder.binding.setPreview(page)
        holder.binding.executePendingBindings()
        holder.binding.previewCard.setOnClickListener { selectionListener?.onModelSelected(holder, page.pageType) }
        holder.binding.fullScreenButton.setOnClickListener {
            // The button's context must be the ViewResumeActivity that hosts the pager; its view
            // model supplies the resume sent to the preview.
            val activity = it.context as ViewResumeActivity
            val intent = Intent(activity, PreviewResumeActivity::class.java)
                .putExtra(PreviewResumeActivity.RESUME_MODEL_KEY, activity.viewModel.currentState().resume)
                .putExtra(PreviewResumeActivity.RESUME_MODEL_ID_KEY, page.pageType)
                .putExtra(PreviewResumeActivity.PREVIEW_RESOURCE_KEY, previewDrawable(page.pageType))
            // Pairs the card's preview with the view named preview_transition in the started
            // activity, so the image animates between the two screens.
            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, holder.binding.preview, "preview_transition")
            activity.startActivity(intent, options.toBundle())
        }
    }

    /**
     * Page type 1 picks preview b, 3 picks d, and any other type, 0 and 2 included, picks a.
     */
    private fun previewDrawable(pageType: Int) = when (pageType) {
        1 -> R.drawable.resume_preview_b
        3 -> R.drawable.resume_preview_d
        else -> R.drawable.resume_preview_a
    }

    private object PageDiff : DiffUtil.ItemCallback<ResumePage>() {
        /**
         * Both checks use equality, so a changed page counts as a removed item plus a new one
         * rather than an update in place.
         */
        override fun areItemsTheSame(oldItem: ResumePage, newItem: ResumePage) = oldItem == newItem

        override fun areContentsTheSame(oldItem: ResumePage, newItem: ResumePage) = oldItem == newItem
    }
}

/**
 * Shrinks the pages beside the current one, so the pager shows them smaller at its sides.
 */
class ResumeSpacingTransformer : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        // Example: the centred page (0) keeps scale 1, a page at ±0.5 gets 0.925, and pages at ±1
        // or beyond stop at 0.85; only the height shrinks.
        val scale = 1f - 0.15f * abs(position).coerceAtMost(1f)
        page.scaleY = scale
    }
}

/**
 * The models screen's choose button selects the template on screen.
 */
class ChooseModelClickListener(
    private val listener: ResumeModelSelectedListener,
    private val binding: FragmentResumeModelsBinding,
) : View.OnClickListener {
    override fun onClick(view: View) {
        val pager = binding.resumeViewPager
        val adapter = pager.adapter as ResumePagerAdapter
        // ViewPager2's first child is its RecyclerView; the holder of the current item is looked
        // up there, so the button selects the card on screen.
        val holder = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem) as ResumePageHolder
        listener.onModelSelected(holder, adapter.currentList[pager.currentItem].pageType)
    }
}
