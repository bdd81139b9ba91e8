/*
 * Holds one flag for the home screen and lowers it on either of two events; nothing here sets it
 * back to true.
 */
package com.ixtevik.curriculo.ui.main

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import unnamed.NotificationChannelChecker

sealed interface AppEvent {
    object NotificationDialogDismissed : AppEvent
    object NotificationPermissionRequested : AppEvent
}

data class AppUiState(val showNotificationDialog: Boolean)

/**
 * Home screen state: the notification dialog shows while notifications are off, until the user
 * continues or dismisses it.
 */
class AppViewModel(notificationChannelChecker: NotificationChannelChecker) : ViewModel() {
    /**
     * The flag is read from the checker once, at construction, so turning notifications on later
     * does not hide the dialog until an event arrives.
     */
    private val state = MutableStateFlow(AppUiState(showNotificationDialog = !notificationChannelChecker.areNotificationsEnabled()))
    val uiState: StateFlow<AppUiState> = state

    fun send(event: AppEvent) {
        when (event) {
            // Both events end the same way, so the dialog hides whether the user declines or goes
            // on to the permission request.
            AppEvent.NotificationDialogDismissed, AppEvent.NotificationPermissionRequested ->
                state.update { it.copy(showNotificationDialog = false) }
        }
    }
}
