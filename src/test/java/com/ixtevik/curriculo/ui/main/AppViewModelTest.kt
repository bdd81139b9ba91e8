/*
 * Checks showNotificationDialog in AppViewModel's uiState. The notification setting is fixed on
 * the Robolectric NotificationManager shadow before each view model is built, and events are then
 * sent through send.
 */
package com.ixtevik.curriculo.ui.main

import android.app.NotificationManager
import android.content.Context
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.NotificationChannelChecker

/** The home notification dialog shows while notifications are off, until continued or dismissed. */
@RunWith(RobolectricTestRunner::class)
class AppViewModelTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun viewModel(notificationsEnabled: Boolean): AppViewModel {
        // Set before construction, since the tests read uiState right after building the view
        // model, before any event.
        shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).setNotificationsEnabled(notificationsEnabled)
        return AppViewModel(NotificationChannelChecker(app))
    }

    @Test
    fun dialogShowsUntilContinued() {
        val viewModel = viewModel(notificationsEnabled = false)
        assertTrue(viewModel.uiState.value.showNotificationDialog)
        // Continuing to the permission request hides the dialog, as dismissing it does in the next
        // test.
        viewModel.send(AppEvent.NotificationPermissionRequested)
        assertFalse(viewModel.uiState.value.showNotificationDialog)
    }

    @Test
    fun dialogShowsUntilDismissed() {
        val viewModel = viewModel(notificationsEnabled = false)
        viewModel.send(AppEvent.NotificationDialogDismissed)
        assertFalse(viewModel.uiState.value.showNotificationDialog)
    }

    @Test
    fun noDialogWhenNotificationsAreOn() {
        assertFalse(viewModel(notificationsEnabled = true).uiState.value.showNotificationDialog)
    }
}
