package unnamed

import android.Manifest
import androidx.lifecycle.ViewModel
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

sealed interface NotificationsEvent {
    open class Setup(val notificationsService: NotificationsService) : NotificationsEvent

    /** [Setup] under the name the references editor sends. */
    class Attach(notificationsService: NotificationsService) : Setup(notificationsService)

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

    /** The editors read the visibility under these forms too: a flag, or the state while shown and null while hidden. */
    val isDialogVisible: Flow<Boolean> = mutableState.map { it.isVisible }
    val state: Flow<NotificationDialogState?> = mutableState.map { it.takeIf(NotificationDialogState::isVisible) }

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

/**
 * The personal information screen's view model: the editors' notification prompt.
 */
typealias PersonalInfoViewModel = NotificationsViewModel
