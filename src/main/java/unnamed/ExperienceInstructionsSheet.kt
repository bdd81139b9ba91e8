package unnamed

import androidx.fragment.app.FragmentManager

/**
 * The professional experience screen's instructions: the app's instructions sheet,
 * [InfoDialogFragment], with each option's title and paragraphs in turn.
 */
object ExperienceInstructionsSheet {
    class Builder(manager: FragmentManager) {
        private val sheet = InfoDialogFragment.Builder(manager)
        private val texts = arrayListOf<String>()

        fun addOption(option: List<String>) {
            texts += option
        }

        fun show() {
            sheet.setMessages(texts)
            sheet.show()
        }
    }
}
