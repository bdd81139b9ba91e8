package unnamed

import android.util.Log

/**
 * The ads library's log: the level tag ("[DEBUG]", "[INFO]", "[WARN]", "[ERROR]") leads each message.
 */
object AdsLogger {
    fun log(tag: String, message: String, level: String = "[INFO]") {
        val priority = when (level) {
            "[ERROR]" -> Log.ERROR
            "[WARN]" -> Log.WARN
            "[DEBUG]" -> Log.DEBUG
            else -> Log.INFO
        }
        Log.println(priority, tag, "$level $message")
    }

    fun info(tag: String, message: String) = log(tag, message, "[INFO]")

    fun error(tag: String, message: String) = log(tag, message, "[ERROR]")

    fun debug(tag: String, message: String) = log(tag, message, "[DEBUG]")

    /** Whether [text] holds more than blanks; the forms check their fields with it. */
    fun hasText(text: CharSequence?): Boolean = !text.isNullOrBlank()
}
