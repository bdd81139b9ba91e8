package unnamed

import com.google.android.material.textfield.TextInputEditText
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Birth date mask ("##/##/####", `dd/MM/yyyy`) for a [TextInputEditText]. */
class BirthDateMaskWatcher(field: TextInputEditText) : MaskTextWatcher(field) {
    override val mask = "##/##/####"

    companion object {
        private fun formatter() = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).apply { isLenient = false }

        fun format(date: Date): String = formatter().format(date)

        /**
         * The date [text] names, or null when it is no real `dd/MM/yyyy` date.
         */
        fun parse(text: String): Date? = runCatching { formatter().parse(text) }.getOrNull()
    }
}
