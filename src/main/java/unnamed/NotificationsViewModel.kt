package unnamed

import android.Manifest
import androidx.lifecycle.ViewModel
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

sealed interface NotificationsEvent {
    class Setup(val notificationsService: NotificationsService) : NotificationsEvent
    object ContinueClicked : NotificationsEvent
    object Close : NotificationsEvent
}

data class NotificationDialogState(val isVisible: Boolean)

/**
 * The section editors' notification prompt: from [NotificationsEvent.Setup] it shows while
 * notifications are off, until the user continues (the permission prompt follows), closes it or
 * answers the permission prompt.
 */
open class NotificationsViewModel(private val notificationChannelChecker: NotificationChannelChecker) : ViewModel() {
    private val mutableState = MutableStateFlow(NotificationDialogState(isVisible = false))
    val uiState: StateFlow<NotificationDialogState> = mutableState

    private var notificationsService: NotificationsService? = null

    fun onEvent(event: NotificationsEvent) {
        when (event) {
            is NotificationsEvent.Setup -> {
                notificationsService = event.notificationsService.apply {
                    start("NotificationsPrompt") { onEvent(NotificationsEvent.Close) }
                }
                val isVisible = !notificationChannelChecker.areNotificationsEnabled()
                if (isVisible) {
                    Firebase.analytics.logEvent("NOTIFICATIONS_DIALOG_2_VIEWED", null)
                }
                mutableState.update { it.copy(isVisible = isVisible) }
            }
            NotificationsEvent.ContinueClicked -> {
                mutableState.update { it.copy(isVisible = false) }
                notificationsService?.run { permissionRequest.launch(Manifest.permission.POST_NOTIFICATIONS) }
            }
            NotificationsEvent.Close -> mutableState.update { it.copy(isVisible = false) }
        }
    }
}
