package unnamed

/**
 * The listener calls RewardedAdManager2 and its show callbacks queue instead of making them from
 * inside an ad's callback.
 */
object EventQueue {
    val events = mutableListOf<() -> Unit>()
}
