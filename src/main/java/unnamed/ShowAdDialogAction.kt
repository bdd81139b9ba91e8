/*
 * Runs only while the fragment is added. It builds a request and shows a non-cancelable
 * LoadingDialog through the child fragment manager. It then launches a coroutine that passes the
 * fragment, a fresh RewardFlag and the request to requestAndShowAdCoroutine.
 */
package unnamed

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.ixtevik.curriculo.ui.resume.custom.fragments.WatchAdNewSectionFragment
import kotlinx.coroutines.launch

class ShowAdDialogAction(
    val fragment: WatchAdNewSectionFragment
) : () -> Unit {
    override fun invoke() {
        val host = fragment
        val found: Fragment? = host
        // The fragment property is non-null, so only isAdded decides whether anything happens.
        if (found == null || found.isAdded) {
            if (found != null) {
                val defaultIndex = WatchAdNewSectionFragment.DEFAULT_INDEX
                val request = host.createRequest()
                host.dialog = LoadingDialog().apply {
                    isCancelable = false
                }
                val loadingDialog: DialogFragment? = host.dialog
                loadingDialog?.let { shownDialog ->
                    shownDialog.show(host.childFragmentManager, "loading ad dialog")
                }

                val resultHolder = RewardFlag()

                // lifecycleScope cancels this coroutine when the fragment's lifecycle is
                // destroyed.
                host.lifecycleScope.launch {
                    requestAndShowAdCoroutine(host, resultHolder, request)
                }
            }
        }
    }
}
