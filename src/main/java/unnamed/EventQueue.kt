package unnamed

/**
 * The listener calls RewardedAdFloorManager and its show callbacks queue instead of making them from
 * inside an ad's callback. They wait in DeferredActions, which the screen runs when it is back in
 * front (MVIActivity.onResume).
 */
object EventQueue {
    val events: MutableList<() -> Unit>
        get() = DeferredActions.actions
}
