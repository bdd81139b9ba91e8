package unnamed

import androidx.compose.runtime.Composable
import com.ixtevik.curriculo.ui.resume.create.xp.skills.SkillExperienceActivity

sealed interface ActionViewModelEvent {
    class Init(val notificationsService: NotificationsService) : ActionViewModelEvent

    /** Asks for the notification permission again. */
    object Retry : ActionViewModelEvent
}

/**
 * The skills screen's view model: the editors' notification prompt under the names this screen
 * uses, and the store of the resume that the screen edits.
 */
class ActionViewModel(
    notificationChannelChecker: NotificationChannelChecker,
    private val resumeRepository: ResumeRepository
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
     * Stores the resume the screen edits, as the language editor's saveResume does; a new resume
     * keeps the id it is stored under.
     */
    suspend fun getTopLevelResume(resume: Resume?): Resume? {
        resume ?: return null
        resume.roomId = resumeRepository.save(resume)
        return resume
    }
}

@Composable
fun SkillsScreen(viewModel: ActionViewModel) = NotificationsPrompt(viewModel)
