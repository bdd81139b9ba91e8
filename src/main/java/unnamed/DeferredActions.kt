package unnamed

/**
 * Actions queued while a full-screen ad covers the activity; MVIActivity runs them when it resumes.
 */
object DeferredActions {
    val actions: MutableList<() -> Unit> = mutableListOf()

    fun runAll() {
        val pending = actions.toList()
        actions.clear()
        pending.forEach { it() }
    }
}
