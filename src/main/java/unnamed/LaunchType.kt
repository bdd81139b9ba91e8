package unnamed

import android.net.Uri

/**
 * How the app was opened: from the launcher, from a push notification, or from a deep link.
 */
sealed interface LaunchType {
    object Default : LaunchType

    data class Push(val link: String?, val notificationKind: NotificationKind?) : LaunchType

    data class DeepLink(val uri: Uri) : LaunchType
}
