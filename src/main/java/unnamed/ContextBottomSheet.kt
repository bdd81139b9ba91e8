/*
 * Shows a bottom sheet of tappable options. A Builder collects a title, the options, a layout
 * style and a callback, packs them into the fragment's arguments Bundle and shows the sheet under
 * a tag derived from the title. onCreateView binds the child views, onViewCreated reads the Bundle
 * back to fill in the title, subtitle and one row per option, and onDestroyView drops the binding.
 * Tapping an option dismisses the sheet and then passes that option to listener.
 */
package unnamed

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBindings
import com.ixtevik.curriculo.R
import kotlinx.parcelize.Parcelize

class ContextBottomSheet : BaseBottomSheetFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws NullPointerException.
     */
    private var _binding: ContextBottomSheetBinding? = null
    val binding get() = _binding!!

    /**
     * Set by Builder.show, not stored in the Bundle; called after dismiss with the tapped option.
     */
    var listener: ((ContextOption) -> Unit)? = null

    class Builder(
        val context: Context,
        val manager: FragmentManager
    ) {
        var title: String? = null
        var optionListener: ((ContextOption) -> Unit)? = null
        val options = arrayListOf<ContextOption>()
        /**
         * 0 selects a vertical list and 1 a centered horizontal row; any other value leaves the
         * container orientation as inflated.
         */
        var optionsLayoutStyle = 0

        fun addOption(
            id: Int,
            @DrawableRes iconRes: Int,
            @ColorInt color: Int,
            title: String
        ) {
            // A repeated id throws IllegalArgumentException from require; each call scans all
            // options added so far.
            require(id !in options.map { it.id }) { "IDs must be unique" }
            options.add(ContextOption(id, title, iconRes, color))
        }

        fun show() {
            // Spaces become underscores, so the title "Edit item" gives the tag "Edit_item", and a
            // null title gives "sheet".
            val tag = (title ?: "sheet").replace(" ", "_")
            ContextBottomSheet().apply {
                arguments = Bundle().apply {
                    putString("title", title)
                    // The subtitle is always written as null here, so a sheet built this way never
                    // shows subtitle text.
                    putString("subtitle", null)
                    // Options go in as a Parcelable array, which ContextOption supports through
                    // @Parcelize.
                    putParcelableArray("options", options.toTypedArray())
                    putInt("optionsLayoutStyle", optionsLayoutStyle)
                }
                listener = optionListener
            }.show(manager, tag)
        }
    }

    companion object

    @Parcelize
    data class ContextOption(
        val id: Int,
        val title: String,
        @DrawableRes val iconRes: Int,
        @ColorInt val color: Int
    ) : Parcelable

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Binds the child views by hand; a missing required view fails with its resource name
        val view = inflater.inflate(R.layout.context_bottom_sheet, container, false)
        // missingId is advanced before each lookup, so when a lookup returns null it still holds
        // that view's ID for the error at the end.
        var missingId = R.id.closeButton
        val closeButton = ViewBindings.findChildViewById<View>(view, R.id.closeButton) as AppCompatImageView?
        if (closeButton != null) {
            missingId = R.id.dragIndicator
            // dragIndicator is only checked for presence; it is not kept in the binding.
            if ((ViewBindings.findChildViewById<View>(view, R.id.dragIndicator) as AppCompatImageView?) != null) {
                missingId = R.id.optionsContainer
                val optionsContainer = ViewBindings.findChildViewById<View>(view, R.id.optionsContainer) as LinearLayout?
                if (optionsContainer != null) {
                    missingId = R.id.subtitleText
                    val subtitleText = ViewBindings.findChildViewById<View>(view, R.id.subtitleText) as AppCompatTextView?
                    if (subtitleText != null) {
                        missingId = R.id.titleText
                        val titleText = ViewBindings.findChildViewById<View>(view, R.id.titleText) as AppCompatTextView?
                        if (titleText != null) {
                            _binding = ContextBottomSheetBinding(
                                view as ConstraintLayout,
                                closeButton,
                                optionsContainer,
                                subtitleText,
                                titleText
                            )
                            return binding.root
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, binding throws until onCreateView runs again.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.root.background = createBackground()

        binding.closeButton.setOnClickListener { dismiss() }

        // Without arguments, nothing below runs and the sheet shows only its inflated layout.
        arguments?.let { bundle ->
            bundle.getString("title", null)?.let {
                binding.titleText.text = it
                binding.titleText.visibility = View.VISIBLE
            }
            bundle.getString("subtitle", null)?.let {
                binding.subtitleText.text = it
                binding.subtitleText.visibility = View.VISIBLE
            }

            when (bundle.getInt("optionsLayoutStyle")) {
                0 -> binding.optionsContainer.orientation = LinearLayout.VERTICAL
                1 -> {
                    binding.optionsContainer.orientation = LinearLayout.HORIZONTAL
                    binding.optionsContainer.gravity = Gravity.CENTER
                }
            }

            // Each element of the Parcelable array is cast back to ContextOption, and rows are
            // added in array order.
            bundle.getParcelableArray("options")?.forEach { option ->
                option as ContextOption
                val destination = binding
                // The orientation just set from optionsLayoutStyle decides which row layout each
                // option gets.
                val style = binding.optionsContainer.orientation
                val title = option.title
                val icon = option.iconRes
                if (style == LinearLayout.HORIZONTAL) {
                    // A color of -1 means the default on-surface color
                    val color = option.color.takeIf { it != Color.WHITE }
                        ?: ColorCompat.getColor(requireContext().resources, R.color.colorOnSurface)
                    // Inflated without a parent, so the row is attached only by the addView call
                    // below.
                    val horizontalView = layoutInflater.inflate(
                        R.layout.layout_horizontal_item_context_option,
                        null
                    ) as LinearLayout
                    // The horizontal padding is applied to both sides and the vertical padding to
                    // top and bottom of the row's itemLayout.
                    val horizontalPaddingPx = requireContext().resources.getDimensionPixelSize(
                        2131165312
                    )
                    val verticalPaddingPx = requireContext().resources.getDimensionPixelSize(
                        2131165350
                    )
                    horizontalView.findViewById<LinearLayout>(R.id.itemLayout)?.setPadding(
                        horizontalPaddingPx,
                        verticalPaddingPx,
                        horizontalPaddingPx,
                        verticalPaddingPx
                    )
                    // In this style, only the icon is clickable and it keeps its own colors; the
                    // option color is applied to the label text only.
                    horizontalView.findViewById<AppCompatImageView>(R.id.icon)?.run {
                        setImageResource(icon)
                        // The sheet is dismissed before the listener runs, so the callback sees it
                        // already closing.
                        setOnClickListener {
                            dismiss()
                            listener?.invoke(option)
                        }
                    }
                    horizontalView.findViewById<AppCompatTextView>(R.id.name)?.run {
                        this.text = title
                        this.setTextColor(color)
                    }

                    destination.optionsContainer.addView(horizontalView)
                } else {
                    val color = option.color.takeIf { it != Color.WHITE }
                        ?: ColorCompat.getColor(requireContext().resources, R.color.colorOnSurface)
                    val verticalView = layoutInflater.inflate(
                        R.layout.layout_vertical_item_context_option,
                        null
                    ) as LinearLayout
                    // The side padding uses a different dimension from the horizontal style, while
                    // the vertical padding uses the same one.
                    val horizontalPaddingPx = requireContext().resources.getDimensionPixelSize(
                        2131165838
                    )
                    val verticalPaddingPx = requireContext().resources.getDimensionPixelSize(
                        2131165350
                    )
                    verticalView.findViewById<LinearLayout>(R.id.itemLayout)?.setPadding(
                        horizontalPaddingPx,
                        verticalPaddingPx,
                        horizontalPaddingPx,
                        verticalPaddingPx
                    )
                    verticalView.findViewById<AppCompatImageView>(R.id.icon)?.run {
                        setImageResource(icon)
                        // In the vertical style, the icon is tinted with the same resolved color
                        // as the label.
                        ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(color))
                    }
                    verticalView.findViewById<AppCompatTextView>(R.id.name)?.run {
                        this.text = title
                        this.setTextColor(color)
                    }
                    // The whole row is clickable here, not just the icon.
                    verticalView.setOnClickListener {
                        dismiss()
                        listener?.invoke(option)
                    }

                    destination.optionsContainer.addView(verticalView)
                }
            }
        }
    }
}
