package unnamed

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

/**
 * Asks for the notification permission on behalf of [activity]. [start] registers the request
 * under the screen's tag; [permissionRequest] then shows the system prompt.
 */
class NotificationsService(private val activity: ComponentActivity) {
    lateinit var permissionRequest: ActivityResultLauncher<String>

    /**
     * [onResult] runs once the user has answered the prompt. It may be called at any time: the
     * editors register again when a section is saved, and the latest registration answers.
     */
    fun start(tag: String, onResult: () -> Unit) {
        permissionRequest = activity.activityResultRegistry.register(
            tag, ActivityResultContracts.RequestPermission()
        ) { onResult() }
    }

    fun register(tag: String, onResult: () -> Unit) = start(tag, onResult)

    fun request(tag: String, onResult: () -> Unit) = start(tag, onResult)
}
