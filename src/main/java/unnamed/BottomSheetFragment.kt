/*
 * Builder gathers resource ids and texts, then show packs the illustration, title, message and
 * button texts into the arguments under fixed keys and hands the positive action to the new sheet
 * directly. onViewCreated reads the arguments back with the same keys, so the key strings in show
 * and onViewCreated have to match. The negative button needs no stored action, while the positive
 * button's click goes through a ClickHandler2 built with this sheet.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.google.android.material.button.MaterialButton
import com.ixtevik.curriculo.R

/**
 * Confirmation sheet with an illustration, a title, a message and two buttons: the negative one
 * only closes it, the positive one closes it and runs its action. It is built and shown through
 * Builder, whose setters the screens call under several names.
 */
class BottomSheetFragment : BaseBottomSheetFragment() {

    /**
     * Kept outside arguments, like ContextBottomSheet's listener: a recreated sheet has none.
     */
    var positiveAction: ((View) -> Unit)? = null

    /**
     * Each setter only stores a value; nothing is shown until show or createPrompt is called.
     */
    class Builder(val context: Context, val supportFragmentManager: FragmentManager) {

        /**
         * Lets an activity be passed where the primary constructor expects a Context.
         */
        constructor(activity: FragmentActivity, fragmentManager: FragmentManager) : this(activity as Context, fragmentManager)

        @DrawableRes
        var iconRes = 0
        /**
         * Each of these delegates to iconRes, so setting any one of them sets the same
         * illustration, and the last assignment wins.
         */
        var icon by this::iconRes
        var image by this::iconRes
        var imageId by this::iconRes
        var illustrationResource by this::iconRes

        /**
         * Held as resource ids and resolved to strings only when the sheet's view is created.
         */
        private var titleRes = 0
        private var messageRes = 0
        var negative: String? = null
        private var positiveText: String? = null
        private var positiveAction: ((View) -> Unit)? = null

        /**
         * The title and message take string resource ids, while the button texts are plain
         * strings.
         */
        fun title(@StringRes res: Int) {
            titleRes = res
        }

        fun setTitle(@StringRes res: Int) = title(res)

        fun message(@StringRes res: Int) {
            messageRes = res
        }

        fun setMessage(@StringRes res: Int) = message(res)

        fun body(@StringRes res: Int) = message(res)

        fun negativeButton(text: String) {
            negative = text
        }

        fun setNegativeButton(text: String) = negativeButton(text)

        fun setNegativeText(text: String) = negativeButton(text)

        fun setCancelLabel(text: String) = negativeButton(text)

        fun setGoBack(text: String) = negativeButton(text)

        fun setPrimaryButtonText(text: String) = negativeButton(text)

        /**
         * Text and action are stored together, so a positive label and its action are always set
         * in the same call.
         */
        fun positiveButton(text: String, action: (View) -> Unit) {
            positiveText = text
            positiveAction = action
        }

        fun positive(text: String, action: (View) -> Unit) = positiveButton(text, action)

        fun setPositive(text: String, action: (View) -> Unit) = positiveButton(text, action)

        fun setPositiveButton(text: String, action: (View) -> Unit) = positiveButton(text, action)

        fun setPositiveAction(text: String, action: (View) -> Unit) = positiveButton(text, action)

        fun setSecondaryAction(text: String, action: (View) -> Unit) = positiveButton(text, action)

        fun show() {
            BottomSheetFragment().apply {
                // A null button text is stored as null, and setText on the button then shows empty
                // text.
                arguments = Bundle().apply {
                    putInt("illustration", iconRes)
                    putInt("title", titleRes)
                    putInt("body", messageRes)
                    putString("negative", negative)
                    putString("positive", positiveText)
                }
                // this@Builder is needed because inside apply the bare name refers to the
                // fragment's own positiveAction.
                positiveAction = this@Builder.positiveAction
            }.show(supportFragmentManager, "prompt")
        }

        fun createPrompt() = show()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.dialog_prompt, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set here rather than in onCreateView because createBackground calls requireView.
        view.background = createBackground()
        // Throws if the sheet was created without the bundle that Builder.show supplies.
        val arguments = requireArguments()
        view.findViewById<AppCompatImageView>(R.id.illustration)
            .setImageResource(arguments.getInt("illustration"))
        view.findViewById<AppCompatTextView>(R.id.titleText).setText(arguments.getInt("title"))
        view.findViewById<AppCompatTextView>(R.id.messageText).setText(arguments.getInt("body"))
        view.findViewById<MaterialButton>(R.id.negativeButton).apply {
            text = arguments.getString("negative")
            setOnClickListener { dismiss() }
        }
        view.findViewById<MaterialButton>(R.id.positiveButton).apply {
            text = arguments.getString("positive")
            setOnClickListener(ClickHandler2(this@BottomSheetFragment, 4))
        }
    }
}
