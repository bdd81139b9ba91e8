package unnamed

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.appupdate.AppUpdateInfo
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Resumes the update check with the update info, or with null when Play could not answer (no Play
 * Store, no network), so the splash goes on.
 */
class AppUpdateListener(
    private val continuation: Continuation<AppUpdateInfo?>
) : OnCompleteListener<AppUpdateInfo> {
    override fun onComplete(task: Task<AppUpdateInfo>) {
        continuation.resume(if (task.isSuccessful) task.result else null)
    }
}
