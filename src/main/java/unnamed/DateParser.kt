package unnamed

import java.util.Date

/** Reads a `dd/MM/yyyy` date; a malformed or impossible one (month 13) gives null. */
object DateParser {
    fun parse(text: String): Date? = BirthDateMaskWatcher.parse(text)
}
