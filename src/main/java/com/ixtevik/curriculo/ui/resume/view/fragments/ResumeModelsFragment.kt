/*
 * Shows the resume pages in a horizontal pager and lets the user pick one. Picking a page sends a
 * ModelSelected event with its type to the activity-scoped view model, then navigates to the
 * preview screen. onViewCreated sets up the screen in order: toolbar, adapter list and listener,
 * pager layout and transformers, indicator, choose button and back handling. The result launcher
 * is registered when the fragment is constructed, and its results go to an ActivityResultHandler
 * built around this fragment.
 */
package com.ixtevik.curriculo.ui.resume.view.fragments

import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.google.firebase.analytics.FirebaseAnalytics
import com.ixtevik.curriculo.R
import com.ixtevik.curriculo.databinding.FragmentResumeModelsBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import unnamed.ActivityResultHandler
import unnamed.ChooseModelClickListener
import unnamed.ComplexViewModel
import unnamed.ResumeModelSelectedListener
import unnamed.ResumeModelsEvent
import unnamed.ResumePage
import unnamed.ResumePageHolder
import unnamed.ResumePageTransformer
import unnamed.ResumePagerAdapter
import unnamed.ResumeSpacingTransformer
import unnamed.ViewBindingFragment
import unnamed.logScreenClass
import unnamed.logScreenName
import unnamed.setOnBackPressed

class ResumeModelsFragment : ViewBindingFragment<FragmentResumeModelsBinding>(FragmentResumeModelsBinding::inflate),
    ResumeModelSelectedListener {

    /**
     * Scoped to the activity, so the other fragments of the flow see the same state.
     */
    private val resumeViewModel by activityViewModel<ComplexViewModel>()
    /**
     * Lazy, so one adapter is kept per fragment instance, even when the view is recreated.
     */
    private val pagerAdapter by lazy { ResumePagerAdapter() }

    private val analytics: FirebaseAnalytics by inject()

    /**
     * Registering in a property initializer meets the rule that registerForActivityResult runs
     * before the fragment is created. It is internal, so other code in the module can launch it.
     */
    internal val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(this))

    companion object {}

    override fun onModelSelected(resumePageHolder: ResumePageHolder, type: Int) {
        resumeViewModel.onEvent(ResumeModelsEvent.ModelSelected(type))
        // After onDestroyView the view is null, so the event is still sent but the navigation is
        // skipped.
        view?.let {
            val bundle = Bundle()
            // The chosen type travels to the preview screen as its modelId argument.
            bundle.putInt("modelId", type)
            Navigation.findNavController(it)
                .navigate(R.id.action_resumeModelsFragment_to_previewResumeFragment, bundle)
        }
    }

    /**
     * Logged on every resume, not only on the first display.
     */
    override fun onResume() {
        super.onResume()
        analytics.logScreenClass("ResumeModelsFragment")
        analytics.logScreenName("Selecionar Modelo Currículo")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val title = getString(R.string.view_resume)
        binding.toolbar.apply {
            this.title = title
            this.setNavigationIcon(2131231185)
            this.setNavigationOnClickListener { findNavController().popBackStack() }
        }

        pagerAdapter.apply {
            // The adapter's list holds three pages, and each page is built from its number.
            submitList(
                listOf(
                    ResumePage(0),
                    ResumePage(1),
                    ResumePage(3)
                )
            )

            // The adapter calls back through onModelSelected when a page is chosen.
            selectionListener = this@ResumeModelsFragment
        }

        binding.resumeViewPager.apply {
            // Attaches the adapter only if the pager has none yet.
            if (adapter == null) {
                adapter = pagerAdapter
            }
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            // With both clips off, neighbouring pages can draw inside the padding and show beside
            // the current one.
            clipToPadding = false
            clipChildren = false
            // Set to the page count, three here, so every page stays bound and the transformers
            // can reach all of them.
            offscreenPageLimit = pagerAdapter.currentList.size
            // The pager's first child is its internal RecyclerView. Turning its overscroll off
            // removes the edge glow.
            getChildAt(0).overScrollMode = View.OVER_SCROLL_NEVER

            // The transformers run in the order they were added: first the page transform, then
            // the spacing.
            val transformer = CompositePageTransformer()
            transformer.addTransformer(ResumePageTransformer(this))
            transformer.addTransformer(ResumeSpacingTransformer())
            setPageTransformer(transformer)

        }

        // Called after the adapter is attached, so the indicator can read the pages.
        binding.introIndicator.setViewPager2(binding.resumeViewPager)
        binding.buttonChoose.setOnClickListener(ChooseModelClickListener(this, binding))

        // Back closes the whole activity instead of returning to an earlier screen.
        setOnBackPressed {
            requireActivity().finish()
        }

    }
}
