package unnamed

import android.Manifest
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

data class CoachmarksState(val isVisible: Boolean)

/**
 * The create screen's coach marks: a card asking to turn notifications on, shown from [CoachmarksEvent.Init]
 * while they are off, until the user continues (the permission prompt follows), dismisses it or answers the prompt.
 */
class CoachmarksViewModel(private val notificationChannelChecker: NotificationChannelChecker) : ViewModel() {
    private val mutableState = MutableStateFlow(CoachmarksState(isVisible = false))
    val state: StateFlow<CoachmarksState> = mutableState

    private var notificationsService: NotificationsService? = null

    fun onEvent(event: CoachmarksEvent) {
        when (event) {
            is CoachmarksEvent.Init -> {
                notificationsService = event.notificationsService.apply {
                    start("CreateResumeCoachmarks") { onEvent(CoachmarksEvent.NotificationReceived) }
                }
                mutableState.update { it.copy(isVisible = !notificationChannelChecker.areNotificationsEnabled()) }
            }
            CoachmarksEvent.ContinueClicked -> {
                mutableState.update { it.copy(isVisible = false) }
                notificationsService?.run { permissionRequest.launch(Manifest.permission.POST_NOTIFICATIONS) }
            }
            CoachmarksEvent.NotificationReceived, CoachmarksEvent.Dismissed ->
                mutableState.update { it.copy(isVisible = false) }
        }
    }
}
