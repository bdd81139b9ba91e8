/*
 * Shows a bottom sheet of instruction texts. Builder collects the messages, stores them in the
 * fragment's arguments under "messages" and shows it with the tag "info". When the view is built,
 * it reads them back: the first becomes a Headline6 heading, and each later one becomes a padded
 * paragraph in a vertical LinearLayout.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.FragmentManager

/**
 * Instructions sheet: the first message as its heading, each further one as a paragraph below.
 */
class InfoDialogFragment : BaseBottomSheetFragment() {

    class Builder(private val fragmentManager: FragmentManager) {
        private var messages: List<String> = emptyList()

        fun setMessages(messages: List<String>) {
            this.messages = messages
        }

        fun show() {
            InfoDialogFragment().apply {
                // The messages travel in arguments and not in a field, because Android keeps a
                // fragment's arguments when it recreates the fragment. The list is copied into an
                // ArrayList because putStringArrayList takes that type.
                arguments = Bundle().apply { putStringArrayList("messages", ArrayList(messages)) }
            }.show(fragmentManager, "info")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The 24dp spacing is converted to pixels; at density 2.0 this is 48px around the sheet
        // and 24px above each paragraph after the first.
        val padding = (24 * resources.displayMetrics.density).toInt()
        return LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            // With no "messages" entry, orEmpty gives an empty list, so the sheet shows only its
            // padding.
            requireArguments().getStringArrayList("messages").orEmpty().forEachIndexed { index, message ->
                addView(AppCompatTextView(context).apply {
                    text = message
                    if (index == 0) {
                        TextViewCompat.setTextAppearance(this, com.google.android.material.R.style.TextAppearance_MaterialComponents_Headline6)
                    } else {
                        setPadding(0, padding / 2, 0, 0)
                    }
                })
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The background is set after the view exists, using the drawable that createBackground
        // returns.
        view.background = createBackground()
    }
}
