package unnamed

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * A bottom sheet of instructions: each option is a title followed by its paragraphs.
 */
class ExperienceInstructionsSheet : BottomSheetDialogFragment() {
    var options: List<List<String>> = emptyList()

    class Builder(private val manager: FragmentManager) {
        private val options = arrayListOf<List<String>>()

        fun addOption(texts: List<String>) {
            options += texts
        }

        fun show() {
            ExperienceInstructionsSheet().also { it.options = options }.show(manager, "instructions")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val padding = (16 * resources.displayMetrics.density).toInt()
        return LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            options.forEach { texts ->
                texts.forEachIndexed { index, text ->
                    addView(TextView(context).apply {
                        this.text = text
                        setPadding(0, 0, 0, padding / 2)
                        if (index == 0) setTypeface(typeface, Typeface.BOLD)
                    })
                }
            }
        }
    }
}
