/*
 * Shows resumes in a RecyclerView, picking among a resume row, a create-resume row and an ad
 * banner row by each item's viewType. DiffUtil computes list changes through one shared callback
 * that matches items by roomId and compares their contents with equals. Each holder wraps a data
 * binding inflated without attaching it to the parent. Binding a row sets the resume and listener,
 * or loads the banner, and then flushes the pending bindings.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.ixtevik.curriculo.ui.resume.ResumeActionListener

class ResumeListAdapter(listener: ResumeActionListener, val adsInstance: AdsInstance) :
  ListAdapter<Resume, BindingViewHolder<Resume>>(DIFF_CALLBACK) {
  /**
   * The MainActivity, as a ResumeActionListener, shared with every bound row.
   */
  val listener: ResumeActionListener = listener

  class ResumeDiffCallback : DiffUtil.ItemCallback<Resume>() {
    override fun areItemsTheSame(oldItem: Resume, newItem: Resume): Boolean {
      // Items with the same roomId count as one row, so an edited resume shows as a change rather
      // than as a removal plus an insertion.
      return oldItem.roomId == newItem.roomId
    }

    override fun areContentsTheSame(oldItem: Resume, newItem: Resume): Boolean {
      // Whenever Resume.equals reports a difference, the matched row is rebound.
      return oldItem == newItem
    }
  }

  override fun getItemViewType(position: Int): Int {
    val item = getItem(position)
    return item.viewType
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<Resume> {
    val layoutInflater = LayoutInflater.from(parent.context)
    // A viewType of 1 gives the create row and 2 the ad row; any other value, for example 0 or 7,
    // inflates a plain resume row.
    return when (viewType) {
      1 -> {
        CreateResumeViewHolder(
          ListItemCreateResumeBinding.inflate(
            layoutInflater,
            parent,
            false
          )
        )
      }
      2 -> {
        AdFrameViewHolder(
          ListItemAdFrameHomeBinding.inflate(
            layoutInflater,
            parent,
            false
          ),
          adsInstance
        )
      }
      else ->
        ResumeViewHolder(
          ListItemResumeBinding.inflate(
            layoutInflater,
            parent,
            false
          )
        )
    }
  }

  override fun onBindViewHolder(holder: BindingViewHolder<Resume>, position: Int) {
    // The three checks are separate ifs, but a holder is exactly one of these classes, so only one
    // branch runs.
    if (holder is ResumeViewHolder) {
      val resume = getItem(position)
      holder.binding.apply {
        setResume(resume)
        setListener(this@ResumeListAdapter.listener)
        // Pending bindings are applied right away, so the row shows the new data before it is
        // measured rather than on a later frame.
        executePendingBindings()
      }
    }

    if (holder is CreateResumeViewHolder) {
      getItem(position)
      holder.binding.apply {
        setListener(this@ResumeListAdapter.listener)
        executePendingBindings()
      }
    }

    if (holder is AdFrameViewHolder) {
      getItem(position)
      holder.binding.apply {
        // A banner is requested with the placement string resume every time this row is bound.
        adFrame.loadBanner(holder.adsInstance, "resume")
        executePendingBindings()
      }
    }
  }

  companion object {
    @JvmField
    val DIFF_CALLBACK = ResumeDiffCallback()
  }

  /**
   * The holders are inner classes and so keep a reference to the adapter.
   */
  inner class ResumeViewHolder(val binding: ListItemResumeBinding) :
    BindingViewHolder<Resume>(binding)

  inner class CreateResumeViewHolder(val binding: ListItemCreateResumeBinding) :
    BindingViewHolder<Resume>(binding)

  inner class AdFrameViewHolder(
    val binding: ListItemAdFrameHomeBinding,
    val adsInstance: AdsInstance
  ) :
    BindingViewHolder<Resume>(binding)
}
