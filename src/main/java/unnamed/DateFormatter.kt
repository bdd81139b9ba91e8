package unnamed

import android.text.format.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Dates as the experience texts show them.
 */
object DateFormatter {
    /** [date] in [pattern], `MM/yyyy` unless given; empty for no date. */
    fun formatDate(date: Date?, pattern: String = "MM/yyyy"): String =
        date?.let { SimpleDateFormat(pattern, Locale.getDefault()).format(it) } ?: ""

    fun formatMonthYear(date: Date): String {
        // The month name comes from the device locale with its first character title-cased,
        // giving "<Month> de <yyyy>".
        val monthTitle: String = DateFormat.format("MMMM", date).toString()

        val finalMonthTitle = if (monthTitle.isNotEmpty()) {
            monthTitle.replaceFirstChar { caracter: Char -> caracter.titlecase() }
        } else monthTitle

        val yearText = DateFormat.format("yyyy", date)

        return "$finalMonthTitle de $yearText"
    }
}

/**
 * [DateFormatter] under the name the period texts call.
 */
object DatePatternFormatter {
    fun format(date: Date, pattern: String): String = DateFormatter.formatDate(date, pattern)
}

fun getAge(date: Date) : Int {
    val dob = Calendar.getInstance()
    dob.time = date
    val today = Calendar.getInstance()

    // One is subtracted when this year's month and day are still before the birth
    // month and day. Born in July and checked in May, 34 years apart, gives 33.
    var age = today.get(Calendar.YEAR) - dob.get(Calendar.YEAR)

    if (today.get(Calendar.MONTH) < dob.get(Calendar.MONTH) ||
        (today.get(Calendar.MONTH) == dob.get(Calendar.MONTH) &&
            today.get(Calendar.DAY_OF_MONTH) < dob.get(Calendar.DAY_OF_MONTH))) {
        age--
    }

    return age
}
