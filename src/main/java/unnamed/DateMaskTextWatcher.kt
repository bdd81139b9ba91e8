package unnamed

import com.google.android.material.textfield.TextInputEditText
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * A [MaskTextWatcher] for dates in `MM/yyyy` format.
 *
 * @property mask [String] mask for the date.
 */
class DateMaskTextWatcher constructor(
    textInputEditText: TextInputEditText
) : MaskTextWatcher(textInputEditText) {

    /** @see [MaskTextWatcher.mask] */
    override val mask: String = "##/####"

    /** @see [DateMaskTextWatcher] */
    companion object {

        /**
         * Returns a [Date] parsed from [String] in format `MM/yyyy`.
         */
        fun String.parseDate(): Date? {
            // Any parse failure becomes null instead of an exception.
            return kotlin.runCatching {
                // A new formatter per call avoids sharing SimpleDateFormat, which keeps mutable
                // state while parsing.
                SimpleDateFormat("MM/yyyy", Locale.getDefault()).apply {
                    // Non-lenient parsing rejects out-of-range fields such as month 13 instead of
                    // rolling them into the next year.
                    isLenient = false
                }.parse(this)
            }.getOrNull()
        }

        /**
         * Returns a [String] parsed from [Date] in format `MM/yyyy`.
         */
        fun Date?.formatDate(): String {
            // A null Date, or a failed format, gives an empty string.
            return this?.run {
                kotlin.runCatching {
                    SimpleDateFormat("MM/yyyy", Locale.getDefault()).format(this)
                }.getOrNull()
            } ?: ""
        }

        /** [parseDate] in the call form the date steps use. */
        @JvmName("parseDateText")
        fun parseDate(text: String): Date? = text.parseDate()

        /** [formatDate] in the call form the date steps use. */
        @JvmName("formatDateOf")
        fun formatDate(date: Date?): String = date.formatDate()

        /** The `MM/yyyy` text a date field shows for [date]; empty for none. */
        fun toDateMask(date: Date?): String = date.formatDate()

        /** [isValid] with [currentDate] as the limit and the default pattern. */
        fun isValid(rawText: String, currentDate: Date?): Boolean =
            isValid(rawText, "MM/yyyy", currentDate)

        /** A real `MM/yyyy` date, with no limit. */
        fun isValidDate(rawText: String?): Boolean = isValid(rawText.orEmpty())

        /**
         * If [rawText] can be parsed
         * into a date
         * which is not after [currentDate] (when given),
         * returns [Boolean.TRUE].
         *
         * [rawText] must be in format `MM/yyyy`.
         */
        fun isValid(
            rawText: String,
            pattern: String = "MM/yyyy",
            currentDate: Date? = null
        ): Boolean = kotlin.runCatching {

            // Trimmed date raw [String].
            val dateText = rawText.trim()

            // Valid date if all conditions are TRUE.
            dateText.parseDate() != null
                && dateText.length == pattern.length
                && dateText matches "[0-9]{2}/[0-9]{4}".toRegex()
                && currentDate?.run {

                    // [Calendar] instance of the parsed [dateText].
                    val dateCalendar = Calendar.getInstance().apply {
                        // Non-null here because the first condition already parsed dateText.
                        time = dateText.parseDate()!!
                    }

                    // [Calendar] instance of [currentDate].
                    val currentDateCalendar = Calendar.getInstance().apply {
                        // With no currentDate this block is skipped and the elvis makes the date
                        // valid.
                        time = currentDate
                    }

                    // Fetch the multiple details of the dates
                    val yearD1 = dateCalendar[Calendar.YEAR]
                    // Calendar.MONTH is zero-based for both dates, so comparing them is
                    // unaffected.
                    val monthD1 = dateCalendar[Calendar.MONTH]
                    val yearD2 = currentDateCalendar[Calendar.YEAR]
                    val monthD2 = currentDateCalendar[Calendar.MONTH]

                    // With currentDate in March 2024, "03/2024" is valid but "04/2024" is not. Any
                    // exception makes isValid false.
                    when {
                        yearD2 > yearD1 -> true
                        yearD2 == yearD1 && monthD2 >= monthD1 -> true
                        else -> false
                    }
                } ?: true
        }.getOrNull() ?: false
    }
}
