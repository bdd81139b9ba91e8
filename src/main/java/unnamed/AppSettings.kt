package unnamed

import androidx.compose.runtime.Composable
import com.ixtevik.curriculo.ui.resume.create.xp.languages.LanguageExperienceActivity

sealed interface UiEvent {
    object Dismiss : UiEvent
}

/**
 * Hands the screen's notifications service to the prompt.
 */
class NotificationListener(val notificationsService: NotificationsService)

/**
 * The language screen's notification prompt: the editors' prompt under the names this screen uses.
 */
class AppSettings(notificationChannelChecker: NotificationChannelChecker) : NotificationsViewModel(notificationChannelChecker) {
    val settingsFlow get() = uiState

    fun addListener(listener: NotificationListener) = onEvent(NotificationsEvent.Setup(listener.notificationsService))

    fun dispatch(event: UiEvent) = when (event) {
        UiEvent.Dismiss -> onEvent(NotificationsEvent.Close)
    }
}

/**
 * The prompt's overlay covers the screen only while the prompt shows.
 */
fun settingsCollector(activity: LanguageExperienceActivity, state: NotificationDialogState) {
    activity.binding.notificationDialogContainer.visibility = if (state.isVisible) android.view.View.VISIBLE else android.view.View.GONE
}

/**
 * The language screen's prompt; the ad handle and the service are the screen's, which its view
 * model already holds.
 */
@Composable
fun ComposeContent(activity: LanguageExperienceActivity, adsInstance: AdsInstance, notificationsService: NotificationsService) =
    NotificationsPrompt(activity.appSettings)
