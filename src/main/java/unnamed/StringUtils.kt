package unnamed

/**
 * An AdMob ad unit id has the form ca-app-pub-<publisher digits>/<unit digits>; anything else
 * (an empty remote value, say) is skipped.
 */
fun String.isValidAdUnitId(): Boolean = Regex("ca-app-pub-\\d+/\\d+").matches(this)
