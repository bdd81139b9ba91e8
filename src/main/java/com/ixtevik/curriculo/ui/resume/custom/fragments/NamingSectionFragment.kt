/*
 * Sets up the screen for naming a custom resume section. When the view is created, it copies the
 * resume from the activity's view model into customization. It then configures the toolbar, the
 * next button, the name-input watcher, the two info click targets and the inline banner. The
 * listeners receive this fragment or its binding, so the views and fields set up here are
 * reachable from them.
 */
package com.ixtevik.curriculo.ui.resume.custom.fragments

import android.os.Bundle
import android.view.View
import androidx.navigation.findNavController
import com.google.firebase.analytics.FirebaseAnalytics
import com.ixtevik.curriculo.R
import com.ixtevik.curriculo.databinding.FragmentNamingSectionBinding
import org.koin.android.ext.android.inject
import unnamed.BaseViewBindingFragment
import unnamed.InfoIconClickListener
import unnamed.InfoTextClickListener
import unnamed.NameTextWatcher
import unnamed.NamingSectionClickListener
import unnamed.Resume
import unnamed.CustomizeSectionsViewModel
import unnamed.CustomSection
import unnamed.resolveSharedViewModel

class NamingSectionFragment :
    BaseViewBindingFragment<FragmentNamingSectionBinding>(FragmentNamingSectionBinding::inflate) {

    /**
     * Null until onViewCreated runs; after that it holds the view model's current resume or, when
     * that is null, a fresh Resume.
     */
    var customization: Resume? = null

    var customList: ArrayList<CustomSection>? = null

    /**
     * Koin's inject returns a Lazy, so FirebaseAnalytics is resolved only when its value is first
     * read.
     */
    val analytics = inject<FirebaseAnalytics>()

    /**
     * The activity's view model, which holds the resume being customized.
     */
    private val resumeViewModel by lazy { resolveSharedViewModel(this, CustomizeSectionsViewModel::class) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Falls back to an empty resume when none has been loaded yet
        customization = resumeViewModel.resume.value ?: Resume()

        setupToolbar()

        setupBtCreateOnClickListener()

        setupTextWatcher()

        setupInfoIconClickListener()

        setupInfoTextClickListener()

        setupInlineAdView()
    }

    private fun setupInlineAdView() {
        // Hands the ad configuration from adConfigLazy to the inline banner along with the
        // "resume" key.
        adConfigLazy.value.let {
            binding.inlineBanner.loadBanner(it, "resume")
        }
    }

    private fun setupInfoTextClickListener() {
        binding.infoText.setOnClickListener(InfoTextClickListener(this, 2))
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    private fun setupInfoIconClickListener() {
        binding.infoIcon.setOnClickListener(InfoIconClickListener(this, 1))
    }

    private fun setupTextWatcher() {
        // The watcher is given the whole binding rather than only the input field.
        binding.nameInputText.addTextChangedListener(
            NameTextWatcher(binding)
        )
    }

    private fun setupBtCreateOnClickListener() {
        binding.btNext.setOnClickListener(
            NamingSectionClickListener(binding, this)
        )
    }

    private fun setupToolbar() {
        val title = getString(R.string.personalized_section)

        binding.toolbar.apply {
            this.title = title
            setNavigationIcon(R.drawable.ic_arrow_back)
            // The back arrow pops the fragment's navigation back stack instead of relying on the
            // default back handling.
            setNavigationOnClickListener {
                findNavController().popBackStack()
            }
        }
    }

}
