package com.ixtevik.curriculo.ui.resume.view.fragments

import android.content.Intent
import android.os.Bundle
import androidx.navigation.findNavController
import com.ixtevik.curriculo.R
import com.ixtevik.curriculo.ui.InternetCheckActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.InternetConnectionCheck

/**
 * Online, this navigates to the watch-ad screen with an empty bundle. Offline, it opens
 * InternetCheckActivity through resultLauncher with a fade.
 */
internal suspend fun ResumeModelsFragment.showResumeModelsAd() {
    // Throws when the fragment is no longer attached
    requireContext()
    // The connectivity check runs on Dispatchers.IO. Navigation then continues on the caller's context.
    if (withContext(Dispatchers.IO) { InternetConnectionCheck() }) {
        val bundle = Bundle()
        view?.findNavController()?.navigate(
            R.id.action_resumeModelsFragment_to_watchAdFragment,
            bundle
        )
    } else {
        resultLauncher.launch(
            Intent(
                requireContext(),
                InternetCheckActivity::class.java
            )
        )
        requireActivity().overridePendingTransition(
            android.R.anim.fade_in,
            android.R.anim.fade_out
        )
    }
}
