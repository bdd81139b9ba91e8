/*
 * Three events: the launch with its push and link extras, an activity result's two codes, and a
 * restart.
 */
package unnamed

/**
 * What the start screen tells its view model.
 */
sealed interface StartEvent {
    data class Launched(
        val pushMessageReceived: Boolean,
        val link: String?,
        val appName: String?,
        val blogLink: String?,
        val performanceLink: String?,
        val deepLink: String?,
        val firstLaunch: Boolean,
        val data: Map<String, String>?,
    ) : StartEvent

    /**
     * Only the codes are carried, not the result's Intent.
     */
    data class ActivityResult(val requestCode: Int, val resultCode: Int) : StartEvent

    object Restarted : StartEvent
}
