package unnamed

import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import com.ixtevik.curriculo.ui.resume.create.xp.skills.SkillExperienceActivity

sealed interface ActionViewModelEvent {
    class Init(val notificationsService: NotificationsService) : ActionViewModelEvent

    /** Asks for the notification permission again. */
    object Retry : ActionViewModelEvent
}

/**
 * The skills screen's view model: the editors' notification prompt under the names this screen
 * uses, and the resume that the screen was started with, from its intent's extras.
 */
class ActionViewModel(
    notificationChannelChecker: NotificationChannelChecker,
    private val resumeRepository: ResumeRepository,
    private val savedStateHandle: SavedStateHandle
) : NotificationsViewModel(notificationChannelChecker) {
    val uiEvent get() = uiState

    fun onEvent(event: ActionViewModelEvent) = when (event) {
        is ActionViewModelEvent.Init -> onEvent(NotificationsEvent.Setup(event.notificationsService))
        ActionViewModelEvent.Retry -> onEvent(NotificationsEvent.ContinueClicked)
    }

    /**
     * The prompt's overlay covers the screen only while the prompt shows.
     */
    fun handleEvent(activity: SkillExperienceActivity) {
        activity.binding.notificationDialogContainer.visibility =
            if (uiState.value.isVisible) android.view.View.VISIBLE else android.view.View.GONE
    }

    /**
     * The resume the screen was started with, stored again when it is stored already. When the
     * intent was not parcelled on its way this is the object the screen edits; a new resume is
     * stored by the create screen when the result arrives.
     */
    suspend fun getTopLevelResume(): Resume? {
        val resume = savedStateHandle.get<Resume>("resume") ?: return null
        if (resume.roomId > 0) resumeRepository.save(resume)
        return resume
    }
}

@Composable
fun SkillsScreen(viewModel: ActionViewModel) = NotificationsPrompt(viewModel)
