/*
 * Shows the offer to watch an ad for a new section and wires its close and watch-ad buttons to
 * listeners that receive this fragment and a fixed integer. It also keeps an optional
 * WatchAdDialog that is dismissed when the fragment pauses. It can wrap its root view in an
 * AdRequestTarget on demand.
 */
package com.ixtevik.curriculo.ui.resume.custom.fragments

import android.os.Bundle
import android.view.View
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ixtevik.curriculo.databinding.FragmentWatchAdNewSectionBinding
import org.koin.android.ext.android.inject
import unnamed.BaseViewBindingFragment
import unnamed.DismissClickListener
import unnamed.NavigationClickListener
import unnamed.AdRequestTarget
import unnamed.WatchAdDialog

class WatchAdNewSectionFragment :
    BaseViewBindingFragment<FragmentWatchAdNewSectionBinding>(FragmentWatchAdNewSectionBinding::inflate) {

    val crashlytics = inject<FirebaseCrashlytics>()

    override fun onPause() {
        super.onPause()
        // Only a showing dialog is dismissed; the state-loss variant does not fail if the
        // fragment's state has already been saved.
        if (dialog?.isVisible == true) {
            dialog?.dismissAllowingStateLoss()
        }
    }

    /**
     * Stays null unless assigned from outside; onPause treats null as nothing to dismiss.
     */
    var dialog: WatchAdDialog? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupCloseClickListener()

        setupBtNewSectionWatchAdClickListener()
    }

    /**
     * Each call builds a new target around the current root view.
     */
    fun createRequest() = AdRequestTarget(binding.root)

    private fun setupCloseClickListener() {
        binding.btClose.setOnClickListener(DismissClickListener(this, 2))
    }

    private fun setupBtNewSectionWatchAdClickListener() {
        binding.btNewSectionWatchAd.setOnClickListener(NavigationClickListener(this, 3))
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

}
