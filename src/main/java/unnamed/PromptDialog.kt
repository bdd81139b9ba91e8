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
import androidx.fragment.app.FragmentManager
import com.google.android.material.button.MaterialButton
import com.ixtevik.curriculo.R

/**
 * Confirmation sheet with an illustration, a title, a body and two buttons; it is built and shown
 * through Builder.
 */
class PromptDialog : BaseBottomSheetFragment() {

    /**
     * Kept outside arguments, like ContextBottomSheet's listener: a recreated prompt has none.
     */
    var positiveAction: (() -> Unit)? = null

    class Builder(
        val context: Context,
        val manager: FragmentManager
    ) {
        @DrawableRes
        var illustrationResource = 0
        private var titleRes = 0
        private var bodyRes = 0
        private var negativeText: String? = null
        private var positiveText: String? = null
        private var positiveAction: (() -> Unit)? = null

        fun title(@StringRes res: Int) {
            titleRes = res
        }

        fun body(@StringRes res: Int) {
            bodyRes = res
        }

        fun negativeButton(text: String) {
            negativeText = text
        }

        fun positiveButton(text: String, action: () -> Unit) {
            positiveText = text
            positiveAction = action
        }

        fun createPrompt() {
            PromptDialog().apply {
                arguments = Bundle().apply {
                    putInt("illustration", illustrationResource)
                    putInt("title", titleRes)
                    putInt("body", bodyRes)
                    putString("negative", negativeText)
                    putString("positive", positiveText)
                }
                positiveAction = this@Builder.positiveAction
            }.show(manager, "prompt")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.dialog_prompt, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.background = createBackground()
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
            setOnClickListener {
                dismiss()
                positiveAction?.invoke()
            }
        }
    }
}
