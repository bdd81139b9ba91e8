package unnamed

sealed interface CoachmarksEvent {
    /** The screen's [NotificationsService], through which the coach marks ask for the permission. */
    data class Init(val notificationsService: NotificationsService) : CoachmarksEvent

    /** The user has answered the notification permission prompt. */
    object NotificationReceived : CoachmarksEvent

    object ContinueClicked : CoachmarksEvent

    object Dismissed : CoachmarksEvent
}
