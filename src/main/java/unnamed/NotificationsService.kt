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
     * Must run before the activity is started. [onResult] runs once the user has answered the prompt.
     */
    fun start(tag: String, onResult: () -> Unit) {
        permissionRequest = activity.activityResultRegistry.register(
            tag, activity, ActivityResultContracts.RequestPermission()
        ) { onResult() }
    }
}
