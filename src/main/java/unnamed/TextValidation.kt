package unnamed

/** A form's required text: anything but blanks. */
fun String.isValidText(): Boolean = isNotBlank()
