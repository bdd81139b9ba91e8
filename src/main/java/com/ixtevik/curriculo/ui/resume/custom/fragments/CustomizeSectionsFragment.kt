/*
 * Lets the user edit a resume's custom sections and decides, on leaving, whether anything changed.
 * onViewCreated takes the resume from the shared view model and keeps two baselines: a copy of the
 * resume and a JSON-made copy of its customXPS list. It then shows the live list in the adapter.
 * The toolbar arrow and system back both lead to saveChanges. If nothing differs, saveChanges
 * simply finishes. Otherwise it puts the resume in the activity result, saves it through the view
 * model and then finishes. saveChanges relies on onViewCreated having set resume first.
 */
package com.ixtevik.curriculo.ui.resume.custom.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.firebase.analytics.analytics
import com.google.firebase.Firebase
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ixtevik.curriculo.R
import kotlinx.coroutines.launch
import unnamed.BindingFragment
import unnamed.CustomSection
import unnamed.CustomizeSectionsViewModel
import unnamed.FragmentExtensions
import unnamed.Resume
import unnamed.ResumeSectionsBinding
import unnamed.SectionsAdapter
import unnamed.registerClick
import unnamed.resolveSharedViewModel
import unnamed.showAdsButtonDialog
import unnamed.showPremiumNotice
import unnamed.logScreenView

class CustomizeSectionsFragment :
    BindingFragment<ResumeSectionsBinding>(ResumeSectionsBinding::inflate) {

    companion object {
        /** Read by SectionsClickListener before it logs, so this class is loaded first. */
        const val classInitMarker = 0
    }

    private val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        resolveSharedViewModel(this, CustomizeSectionsViewModel::class)
    }

    private val adapter by lazy { SectionsAdapter() }

    var resume: Resume? = null

    private var originalResume: Resume? = null
    private var customSections: List<CustomSection>? = null

    override fun onResume() {
        super.onResume()
        logScreenView(Firebase.analytics, "Personalizar Seções")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val title = getString(R.string.customize_sections)
        binding.toolbar.apply {
            this.title = title
            setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
            setNavigationOnClickListener { saveChanges() }
        }
        // Falls back to an empty Resume when the view model holds none, so resume is set on every
        // path.
        val current = viewModel.resume.value ?: Resume()
        resume = current

        originalResume = current.copy()
        // Deep copy of the sections through JSON, to compare against later edits
        customSections = resume?.customXPS?.let { sections ->
            val type = object : TypeToken<List<CustomSection>>() {}.type
            Gson().fromJson<List<CustomSection>>(Gson().toJson(sections), type)
        }
        binding.setViewModel(resume)
        binding.currentResumesRecycler.adapter = adapter
        // The adapter gets the resume's own list while customSections holds the JSON copy, so
        // editing sections in place leaves the baseline untouched.
        adapter.submitList(resume?.customXPS)

        val firebaseAnalytics = Firebase.analytics

        binding.apply {
            adCard.setOnClickListener { findNavController().navigate(R.id.watchAdNewSectionFragment) }
            // Setting even an empty listener makes the header clickable, so it takes taps without
            // acting on them.
            headerLayout.setOnClickListener { }
            autoSaveSwitch.setOnClickListener { autoSaveSwitch.registerClick(firebaseAnalytics) }
            premiumSwitch.setOnClickListener { premiumSwitch.showPremiumNotice(firebaseAnalytics) }
            darkModeSwitch.setOnClickListener { darkModeSwitch.registerClick(firebaseAnalytics) }
            adsSwitch.setOnClickListener { adsSwitch.showAdsButtonDialog(firebaseAnalytics) }
        }

        binding.adsBanner.loadBanner(adConfigLazy.value, "resume")

        // System back also goes through saveChanges, like the toolbar arrow, so
        // every exit path compares and saves.
        FragmentExtensions.addBackCallback(this) { saveChanges() }
    }

    fun saveChanges() {
        when {
            // Both checks use equals. The resume is compared with the copy from onViewCreated, and
            // the adapter's list element by element with the JSON copy. Only when both match does
            // the activity finish with no result set.
            resume!! == originalResume && adapter.currentList == customSections -> {
                requireActivity().finish()
            }
            else -> {
                // A non-null local snapshot, so the coroutine saves the same object that was put
                // in the result.
                val resume = resume!!
                requireActivity().setResult(Activity.RESULT_OK, Intent().apply { putExtra("resume", resume) })
                // finish runs only after saveResume returns, and lifecycleScope drops this work if
                // the fragment is destroyed first.
                lifecycleScope.launch {
                    viewModel.saveResume(resume)
                    requireActivity().finish()
                }
            }
        }
    }
}
