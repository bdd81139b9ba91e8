/*
 * Shows the screen for a newly unlocked section. After the view is created, it registers a back
 * callback built from NavigateToLeaveWithoutNaming. It then attaches listeners to the close button
 * and the rewarded-section button, each given this fragment and a fixed integer.
 */
package com.ixtevik.curriculo.ui.resume.custom.fragments

import android.os.Bundle
import android.view.View
import com.ixtevik.curriculo.databinding.FragmentNewSectionUnlockedBinding
import unnamed.BaseViewBindingFragment
import unnamed.CloseClickListener
import unnamed.NavigateToLeaveWithoutNaming
import unnamed.RewardedSectionClickListener
import unnamed.addBackCallback

class NewSectionUnlockedFragment :
    BaseViewBindingFragment<FragmentNewSectionUnlockedBinding>(FragmentNewSectionUnlockedBinding::inflate) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addBackCallback(NavigateToLeaveWithoutNaming(this))
        setupCloseClickListener()
        setupRewardedSectionClickListener()
    }

    private fun setupCloseClickListener() {
        binding.btClose.setOnClickListener(CloseClickListener(this, 3))
    }

    private fun setupRewardedSectionClickListener() {
        binding.btStartRewardedSection.setOnClickListener(RewardedSectionClickListener(this, 2))
    }

    companion object {
        private const val DEFAULT_INDEX = 0
    }

}
