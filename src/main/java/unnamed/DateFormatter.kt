package unnamed

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Dates as the experience texts show them.
 */
object DateFormatter {
    /** [date] in [pattern], `MM/yyyy` unless given; empty for no date. */
    fun formatDate(date: Date?, pattern: String = "MM/yyyy"): String =
        date?.let { SimpleDateFormat(pattern, Locale.getDefault()).format(it) } ?: ""
}

/**
 * [DateFormatter] under the name the period texts call.
 */
object DatePatternFormatter {
    fun format(date: Date, pattern: String): String = DateFormatter.formatDate(date, pattern)
}
