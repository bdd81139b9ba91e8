/*
 * Shows a resume template full screen, with a PDF view, a toolbar and a choose button whose tap
 * launches showPreviewResumeAd in the lifecycle scope. PreviewBindingInflater builds the binding
 * that BindingFragment exposes. onViewCreated routes both the toolbar's navigation icon and system
 * back through one navigate-up action. It also starts PreviewAdCoroutine and creates a temporary
 * PDF in the cache directory, which onDestroyView deletes. Any result delivered to
 * filePickerLauncher asks the activity-scoped ComplexViewModel to emit an interstitial-ad request.
 */
package com.ixtevik.curriculo.ui.resume.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.launch
import com.github.barteksc.pdfviewer.PDFView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.firebase.analytics.FirebaseAnalytics
import com.ixtevik.curriculo.R
import com.ixtevik.curriculo.databinding.FragmentPreviewResumeBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import unnamed.BindingFragment
import unnamed.ComplexViewModel
import unnamed.PreviewAdCoroutine
import unnamed.PreviewResumeFragmentArgs
import unnamed.findChildViewById
import unnamed.hide
import unnamed.logScreenName
import unnamed.logScreenView
import unnamed.onBackPressed
import java.io.File

class PreviewResumeFragment : BindingFragment<FragmentPreviewResumeBinding>(PreviewBindingInflater()) {

    /**
     * Set in onViewCreated; reading it before then throws UninitializedPropertyAccessException.
     */
    internal lateinit var tempFile: File

    /**
     * Scoped to the activity, so other fragments in the same activity share this instance.
     */
    internal val sharedViewModel by activityViewModel<ComplexViewModel>()

    /**
     * Holds the navigation arguments; modelId names the temporary file.
     */
    internal val resumeViewModel: PreviewResumeFragmentArgs by navArgs()

    private val analytics by inject<FirebaseAnalytics>()

    override fun onResume() {
        super.onResume()
        analytics.run {
            logScreenView("PreviewResumeFragment")
            logScreenName("Pré-visualização Currículo")
        }
    }

    /**
     * Registered as a field initializer because registration has to happen before the fragment is
     * created. The result code is ignored, so even a cancelled result emits true.
     */
    internal val filePickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        sharedViewModel.requestInterstitialAdEmit(true)
    }

    private inner class NavigateBackAction : () -> Unit {
        override fun invoke() {
            // The divider is hidden before leaving the screen.
            with(binding) { resumeBottomDivider.hide() }

            // If the view is already gone, nothing navigates.
            view?.let {
                Navigation.findNavController(it).navigateUp()
            }
        }
    }

    /**
     * One instance serves the toolbar and the back press, so both behave the same.
     */
    private val backAction = NavigateBackAction()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding.toolbar) {
            title = getString(R.string.fullscreen_view)
            setNavigationIcon(R.drawable.ic_arrow_back)
            setNavigationOnClickListener { backAction.invoke() }
        }

        // Choosing the template goes through the rewarded unlock.
        binding.buttonChoose.setOnClickListener { lifecycleScope.launch { showPreviewResumeAd() } }

        // The block only runs while the lifecycle is at least CREATED and is suspended below that.
        lifecycleScope.launchWhenCreated(PreviewAdCoroutine(this, null))

        // createTempFile puts random digits between prefix and suffix; for example, modelId 3
        // gives something like preview-model-3-4821.pdf. A new file is made each time the view is
        // created.
        tempFile = File.createTempFile(
            "preview-model-${resumeViewModel.modelId}-",
            ".pdf",
            requireContext().cacheDir
        )

        onBackPressed { backAction.invoke() }
    }

    override fun onDestroyView() {
        // The guard skips deletion if onViewCreated never set the file; the result of delete is
        // ignored.
        if (::tempFile.isInitialized) {
            tempFile.delete()
        }
        super.onDestroyView()
    }
}

/**
 * Passed to BindingFragment as the function that inflates the layout and checks it before the
 * fragment uses the binding.
 */
private class PreviewBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentPreviewResumeBinding {
    override fun invoke(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): FragmentPreviewResumeBinding {
        // container is passed only for layout params. Attaching is done by hand, and container!!
        // throws if attaching is requested with a null container.
        val view = inflater.inflate(R.layout.fragment_preview_resume, container, false)
        if (attachToParent) {
            container!!.addView(view)
        }

        // Binds the layout's views, failing with the id of the first required view that is missing.
        var missingId = R.id.animationLayout
        val animationLayout = findChildViewById(R.id.animationLayout, view) as FrameLayout?
        if (animationLayout != null) {
            missingId = R.id.appBar
            if ((findChildViewById(R.id.appBar, view) as AppBarLayout?) != null) {
                missingId = R.id.bottomLayout
                val bottomLayout = findChildViewById(R.id.bottomLayout, view) as FrameLayout?
                if (bottomLayout != null) {
                    missingId = R.id.buttonChoose
                    val buttonChoose = findChildViewById(R.id.buttonChoose, view) as MaterialButton?
                    if (buttonChoose != null) {
                        missingId = R.id.pdfView
                        val pdfView = findChildViewById(R.id.pdfView, view) as PDFView?
                        if (pdfView != null) {
                            missingId = R.id.resumeBottomDivider
                            val resumeBottomDivider = findChildViewById(R.id.resumeBottomDivider, view)
                            if (resumeBottomDivider != null) {
                                missingId = R.id.toolbar
                                val toolbar = findChildViewById(R.id.toolbar, view) as MaterialToolbar?
                                if (toolbar != null) {
                                    // appBar is checked but not stored. The root must be a
                                    // ConstraintLayout or this cast throws.
                                    return FragmentPreviewResumeBinding(
                                        view as ConstraintLayout,
                                        animationLayout,
                                        bottomLayout,
                                        buttonChoose,
                                        pdfView,
                                        resumeBottomDivider,
                                        toolbar
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if pdfView is absent, missingId is still R.id.pdfView here, and the message
        // gives its full resource name.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
