/*
 * Screen that offers to watch an ad. Its watch button is handed to a BindingClickListener with
 * this fragment and its binding. The close button pops the screen. A rewarded-screen event is
 * logged once per view creation, and the screen class and name are logged on every resume. On
 * pause, an ad dialog that is showing is dismissed.
 */
package com.ixtevik.curriculo.ui.resume.view.fragments

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.google.firebase.analytics.FirebaseAnalytics
import com.ixtevik.curriculo.databinding.FragmentWatchAdBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import unnamed.BindingClickListener
import unnamed.ComplexViewModel
import unnamed.ViewBindingFragment
import unnamed.WatchAdDialog
import unnamed.logScreenClass
import unnamed.logScreenName

class WatchAdFragment : ViewBindingFragment<FragmentWatchAdBinding>(FragmentWatchAdBinding::inflate) {

    companion object {
        /** Read by SectionsClickListener before it logs, so this class is loaded first. */
        const val classInitMarker = 0
    }

    @JvmField
    var adDialog: WatchAdDialog? = null
    private val viewModel: ComplexViewModel by activityViewModel()
    val analytics by inject<FirebaseAnalytics>()

    /**
     * A dialog left open would outlive the paused screen, so it is closed here.
     */
    override fun onPause() {
        super.onPause()
        // The comparison with true treats a null dialog as not visible.
        if (adDialog?.isVisible == true) {
            // The state-loss variant does not throw if the fragment state has already been saved.
            adDialog?.dismissAllowingStateLoss()
        }
    }

    override fun onResume() {
        super.onResume()
        analytics.logScreenClass("WatchAdFragment")
        analytics.logScreenName("Assitir Anúncio para Liberar")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Logged with no parameters, once each time the view is created.
        analytics.logEvent("REWARDED_RESUME_SCREEN_VIEWED", null)
        binding.btClose.setOnClickListener { findNavController().popBackStack() }
        // The listener receives the code 1 along with this fragment and its binding.
        binding.btWatchAd.setOnClickListener(BindingClickListener(1, this, binding))
    }
}
