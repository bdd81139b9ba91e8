package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

sealed interface EventsAction {
    class AttachNotifications(val notificationsService: NotificationsService) : EventsAction
}

/** The custom section editor's notification prompt. */
class EventsViewModel : ViewModel() {
    private val mutableState = MutableStateFlow(false)
    val state: StateFlow<Boolean> = mutableState

    fun register(action: EventsAction) {
    }
}
