package unnamed

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import com.ixtevik.curriculo.ui.resume.view.fragments.ResumeModelsFragment
import com.ixtevik.curriculo.ui.resume.view.fragments.showResumeModelsAd
import kotlinx.coroutines.launch

/**
 * The no-connection screen ends OK once the connection is back; the unlock is then tried again.
 */
class ActivityResultHandler(private val fragment: ResumeModelsFragment) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            fragment.lifecycleScope.launch { fragment.showResumeModelsAd() }
        }
    }
}
