/*
 * Reads the template id from the navigation arguments under the key modelId; an absent key reads
 * as 0.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The preview's argument: the chosen template (ResumePage.pageType).
 */
data class PreviewResumeFragmentArgs(val modelId: Int) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PreviewResumeFragmentArgs = PreviewResumeFragmentArgs(bundle.getInt("modelId"))
    }
}
