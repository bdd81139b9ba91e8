package unnamed

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Reads a `dd/MM/yyyy` date; a malformed or impossible one (month 13) gives null. */
object DateParser {
    fun parse(text: String): Date? = runCatching {
        SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).apply { isLenient = false }.parse(text)
    }.getOrNull()
}
