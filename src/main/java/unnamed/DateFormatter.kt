package unnamed

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Dates in the app's language (Brazilian Portuguese), e.g. "mar. - 2021" for "MMM - yyyy".
 */
object DatePatternFormatter {
    @JvmStatic
    fun format(date: Date, pattern: String): String = SimpleDateFormat(pattern, Locale("pt", "BR")).format(date)
}

object DateFormatter {
    /** Month and year, e.g. "03/2021"; no date gives an empty text. */
    @JvmStatic
    fun formatDate(date: Date?): String = date?.let { DatePatternFormatter.format(it, "MM/yyyy") } ?: ""
}
