package unnamed

/**
 * Either a [Success] or a [Failure].
 */
sealed class Outcome {
    /**
     * Success is a class, so each instance compares by identity.
     */
    class Success : Outcome()

    /**
     * Failure is a single shared instance.
     */
    object Failure : Outcome()
}
