/*
 * Reads the prompt's state from the view model and sends the overlay's two buttons back to it as
 * events.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue

/**
 * The section editors' notification prompt, shown while [viewModel] says so.
 */
@Composable
fun NotificationsPrompt(viewModel: NotificationsViewModel) {
    val state by viewModel.uiState.collectAsState()
    // While hidden, nothing is composed, so no overlay remains on screen.
    if (!state.isVisible) return
    NotificationPromptOverlay(
        onContinue = { viewModel.onEvent(NotificationsEvent.ContinueClicked) },
        onDismiss = { viewModel.onEvent(NotificationsEvent.Close) }
    )
}
