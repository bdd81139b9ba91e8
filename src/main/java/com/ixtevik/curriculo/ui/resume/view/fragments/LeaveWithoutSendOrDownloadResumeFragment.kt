/*
 * Shows a bottom-sheet dialog with two buttons: goBack follows the action to homeFragment, and
 * leave follows the action to mainActivity. onCreateDialog registers a sheet callback that, once
 * the sheet is expanded, replaces its background with a drawable shaped by a theme style while
 * keeping the old look. onCreateView checks the layout by hand and stores a binding. onViewCreated
 * reads that binding and onDestroyView clears it, so onViewCreated must run between the two. In
 * landscape a rotate hint is added over the dialog window, and every resume logs the screen to
 * analytics.
 */
package com.ixtevik.curriculo.ui.resume.view.fragments

import android.app.Dialog
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StyleRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.firebase.analytics.FirebaseAnalytics
import com.ixtevik.curriculo.R
import org.koin.android.ext.android.inject
import unnamed.FragmentLeaveWithoutSendOrDownloadResumeBinding
import unnamed.findChildViewById
import unnamed.logScreenName
import unnamed.logScreenView
import unnamed.showRotateHint

class LeaveWithoutSendOrDownloadResumeFragment : BottomSheetDialogFragment() {

    companion object {
        /** Read by ResumeClickListener before it navigates, so this class is loaded first. */
        const val classInitMarker = 0
    }

    @StyleRes
    override fun getTheme(): Int {
        return R.style.ThemeOverlay_Curriculo_BottomSheetDialog
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // super builds the dialog for this BottomSheetDialogFragment, which is why the cast to
        // BottomSheetDialog is made here.
        return super.onCreateDialog(savedInstanceState).also {
            (it as BottomSheetDialog).behavior.addBottomSheetCallback(
                object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        // Customize the MaterialShapeDrawable with a corner size override
                        if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                            // The 0 means no default-style attribute is looked up, so the corner
                            // shape comes only from the ShapeAppearance_Curriculo_BottomSheet
                            // style.
                            val shapeAppearanceModel = ShapeAppearanceModel.builder(
                                requireContext(),
                                0,
                                R.style.ShapeAppearance_Curriculo_BottomSheet
                            ).build()

                            // The cast throws ClassCastException if the sheet's background is any
                            // other kind of drawable.
                            val currentMaterialShapeDrawable = bottomSheet.background as MaterialShapeDrawable
                            val newMaterialShapeDrawable = MaterialShapeDrawable(shapeAppearanceModel)
                                .apply {
                                    // Enables the theme's elevation overlay for the new drawable,
                                    // so the elevation copied below can affect its fill the way it
                                    // did on the old one.
                                    initializeElevationOverlay(context)
                                    fillColor = currentMaterialShapeDrawable.fillColor
                                    tintList = currentMaterialShapeDrawable.tintList
                                    elevation = currentMaterialShapeDrawable.elevation
                                    strokeWidth = currentMaterialShapeDrawable.strokeWidth
                                    strokeColor = currentMaterialShapeDrawable.strokeColor
                                }

                            // This only happens on STATE_EXPANDED. Each later expansion builds
                            // another drawable, copying from whatever background is current.
                            bottomSheet.background = newMaterialShapeDrawable
                        }
                    }

                    // Slide progress is ignored; only the state change matters.
                    override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    }

                }
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is inflated with no parent and never attached here; the dialog attaches the
        // returned root.
        val view = layoutInflater
            .inflate(R.layout.fragment_leave_without_send_or_download_resume, null, false)

        // Binds the layout's views, failing with the id of the first required view that is missing.
        var missingId = R.id.dragIndicator
        if ((findChildViewById(R.id.dragIndicator, view) as AppCompatImageView?) != null) {
            missingId = R.id.goBack
            val goBack = findChildViewById(R.id.goBack, view) as MaterialButton?
            if (goBack != null) {
                missingId = R.id.illustration
                if ((findChildViewById(R.id.illustration, view) as AppCompatImageView?) != null) {
                    missingId = R.id.leave
                    val leave = findChildViewById(R.id.leave, view) as MaterialButton?
                    if (leave != null) {
                        missingId = R.id.messageText
                        if ((findChildViewById(R.id.messageText, view) as AppCompatTextView?) != null) {
                            missingId = R.id.titleText
                            if ((findChildViewById(R.id.titleText, view) as AppCompatTextView?) != null) {
                                // dragIndicator, illustration, messageText and titleText are only
                                // checked, not kept. The root must be a ConstraintLayout or this
                                // cast throws. For example, if leave is absent, missingId is still
                                // R.id.leave when the code reaches the throw below.
                                val layout = view as ConstraintLayout
                                binding = FragmentLeaveWithoutSendOrDownloadResumeBinding(layout, goBack, leave)
                                return layout
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full "package:type/entry" name, so the message says exactly
        // which id is missing.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        // Cleared before super so the dialog's views are not held after they are destroyed. Any
        // later use of binding!! would throw.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // binding!! relies on onCreateView having returned normally; a missing view would already
        // have thrown there.
        with(binding!!) {
            goBack.setOnClickListener {
                // Both buttons resolve the nav controller from this fragment and follow actions
                // defined from this destination.
                NavHostFragment.findNavController(this@LeaveWithoutSendOrDownloadResumeFragment)
                    .navigate(R.id.action_leaveWithoutSendOrDownloadResumeFragment_to_homeFragment)
            }
            leave.setOnClickListener {
                NavHostFragment.findNavController(this@LeaveWithoutSendOrDownloadResumeFragment)
                    .navigate(R.id.action_leaveWithoutSendOrDownloadResumeFragment_to_mainActivity)
            }
        }

        // Verifica se o dispositivo está na orientação paisagem.
        val orientation = resources.configuration.orientation
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Obtém a visão raiz da janela do diálogo.
            dialog?.window?.decorView?.let {
                // Nothing is shown if the dialog or its window is null.
                showRotateHint(it as ViewGroup)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so coming back from the background logs the screen again.
        analytics.run {
            logScreenView("LeaveWithoutSendOrDownloadResumeFragment")
            logScreenName("Sair sem Baixar ou Compartilhar Dilaog")
        }
    }

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var binding: FragmentLeaveWithoutSendOrDownloadResumeBinding? = null

    /**
     * Injected lazily by Koin, so the instance is first fetched in onResume.
     */
    private val analytics by inject<FirebaseAnalytics>()
}
