/*
 * Offers buttons to download or send the resume, and each button only posts an event to the
 * activity-scoped view model. The close button and the system back both go through leave().
 * leave() reads the view model's delivered flag at the moment of the click. If the flag is set,
 * the screen is popped. If not, a confirmation screen is opened first. Each resume logs the screen
 * class and name to analytics.
 */
package com.ixtevik.curriculo.ui.resume.view.fragments

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.google.firebase.analytics.FirebaseAnalytics
import com.ixtevik.curriculo.R
import com.ixtevik.curriculo.databinding.FragmentShareResumeBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import unnamed.ComplexViewModel
import unnamed.ResumeModelsEvent
import unnamed.ViewBindingFragment
import unnamed.logScreenClass
import unnamed.logScreenName
import unnamed.onBackPressed

class ShareResumeFragment : ViewBindingFragment<FragmentShareResumeBinding>(FragmentShareResumeBinding::inflate) {

    /**
     * The activity's instance, shared with the other fragments of the flow, so the delivered flag
     * that leave() reads is the one download and send set.
     */
    private val viewModel: ComplexViewModel by activityViewModel()

    private val analytics: FirebaseAnalytics by inject()

    override fun onResume() {
        super.onResume()
        analytics.logScreenClass("ShareResumeFragment")
        analytics.logScreenName("Compartilhar ou Baixar Currículo")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The close button and back both use the same check, so neither one skips the
        // confirmation.
        binding.btClose.setOnClickListener { leave() }
        onBackPressed { leave() }
        binding.buttonDownload.setOnClickListener {
            viewModel.onEvent(ResumeModelsEvent.DownloadResume)
        }

        binding.buttonSend.setOnClickListener {
            viewModel.onEvent(ResumeModelsEvent.SendResume)
        }
    }

    /**
     * Before the resume was downloaded or sent, leaving asks first.
     */
    private fun leave() {
        // The state is read fresh on each call, so a delivery made while this screen is open is
        // taken into account.
        if (viewModel.currentState().delivered) {
            findNavController().popBackStack()
        } else {
            // This navigates forward rather than popping, so this screen stays under the
            // confirmation.
            findNavController().navigate(R.id.action_shareResumeFragment_to_leaveWithoutSendOrDownloadResumeFragment)
        }
    }

}
