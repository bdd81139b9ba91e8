/*
 * Draws the create screen's notification coach mark from the view model's state.
 * CreateResumeCoachmarks reads the state and, while it is visible, passes two event callbacks to
 * NotificationPromptOverlay. The overlay shows a dimmed full-screen layer with the dialog
 * centered, and the view model decides what each event changes.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import com.ixtevik.curriculo.R
import com.ixtevik.curriculo.ui.components.NotificationDialog
import com.ixtevik.curriculo.ui.theme.AppTheme
import com.ixtevik.curriculo.ui.theme.LocalAppColors

/**
 * The coach marks over the create screen: while [viewModel] shows them, the notification prompt.
 */
@Composable
fun CreateResumeCoachmarks(viewModel: CoachmarksViewModel) {
    // collectAsState recomposes on each new state, so hiding the state removes the overlay.
    val state by viewModel.state.collectAsState()
    // Nothing is drawn while hidden, so no layer catches taps.
    if (!state.isVisible) return
    NotificationPromptOverlay(
        onContinue = { viewModel.onEvent(CoachmarksEvent.ContinueClicked) },
        onDismiss = { viewModel.onEvent(CoachmarksEvent.Dismissed) }
    )
}

/**
 * A dimmed screen with the notification card; a tap outside the card dismisses it.
 */
@Composable
fun NotificationPromptOverlay(onContinue: () -> Unit, onDismiss: () -> Unit) {
    AppTheme(colors = LocalAppColors.current) {
        // The box fills the screen and is clickable, so taps beside the card dismiss it instead of
        // reaching the views underneath.
        Box(
            modifier = Modifier.fillMaxSize().background(Color(0x99000000))
                .clickable(onClick = onDismiss),
            contentAlignment = Alignment.Center
        ) {
            // The card's colors come straight from resources.
            NotificationDialog(
                title = stringResource(R.string.create_resume_notification_dialog_title),
                onContinueClick = onContinue,
                iconRes = R.drawable.ic_header_notification,
                backgroundColor = colorResource(R.color.colorPrimary),
                contentColor = colorResource(R.color.colorOnPrimary)
            )
        }
    }
}
