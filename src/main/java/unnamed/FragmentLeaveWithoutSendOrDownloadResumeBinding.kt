package unnamed

import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton

/**
 * The views of fragment_leave_without_send_or_download_resume that the sheet keeps.
 */
class FragmentLeaveWithoutSendOrDownloadResumeBinding(
    val root: ConstraintLayout,
    val goBack: MaterialButton,
    val leave: MaterialButton,
)
