/*
 * Shows a bottom-sheet warning with two buttons: one dismisses the sheet, the other finishes the
 * parent fragment's activity. When the sheet expands, its background is replaced by a new
 * MaterialShapeDrawable shaped by the bottom-sheet style. Fill, tint, elevation and stroke are
 * copied from the old background. The binding lives only from onCreateView to onDestroyView, and
 * in landscape a rotate hint is shown over the dialog's decor view.
 */
package com.ixtevik.curriculo.ui.resume.custom.fragments

import android.app.Dialog
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.ixtevik.curriculo.R
import com.ixtevik.curriculo.databinding.BottomSheetExitWarningNewSectionBinding
import unnamed.FragmentExtensions

class LeaveWithoutNamingCustomSectionFragment : BottomSheetDialogFragment() {

    override fun getTheme() = R.style.ThemeOverlay_Curriculo_BottomSheetDialog

    /**
     * Set in onCreateView and cleared in onDestroyView, so it may only be read while the view
     * exists.
     */
    private var binding: BottomSheetExitWarningNewSectionBinding? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState)
        (bottomSheetDialog as BottomSheetDialog).behavior.addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Only STATE_EXPANDED is handled; other states keep whatever background the sheet
                // already has.
                when (newState) {
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        val shapeAppearanceModel =
                            ShapeAppearanceModel.builder(
                                requireContext(),
                                DEFAULT_FLAG,
                                R.style.ShapeAppearance_Curriculo_BottomSheet
                            ).build()
                        // Expects the sheet's current background to be a MaterialShapeDrawable, as
                        // the cast throws otherwise.
                        val bottomSheetMaterialCard = bottomSheet.background as MaterialShapeDrawable
                        // A fresh drawable is built so the corners follow the style's shape, while
                        // the copied properties keep the colors, elevation and stroke unchanged.
                        MaterialShapeDrawable(shapeAppearanceModel).apply {
                            initializeElevationOverlay(context)
                            fillColor = bottomSheetMaterialCard.fillColor
                            tintList = bottomSheetMaterialCard.tintList
                            elevation = bottomSheetMaterialCard.elevation
                            strokeWidth = bottomSheetMaterialCard.strokeWidth
                            strokeColor = bottomSheetMaterialCard.strokeColor
                        }
                            .also { ViewCompat.setBackground(bottomSheet, it) }
                    }
                }
            }
        })
        return bottomSheetDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return BottomSheetExitWarningNewSectionBinding.inflate(layoutInflater)
            .also { binding = it }
            .root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.apply {
            btGoBack.setOnClickListener { dismiss() }
            // When parentFragment is null the safe call skips finish, so the tap does nothing.
            btLeave.setOnClickListener { parentFragment?.requireActivity()?.finish() }
        }

        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // The dialog or its window may be absent, so the hint is shown only when a decor view
            // exists.
            val decor = dialog?.window?.decorView
            if (decor != null) {
                FragmentExtensions.showRotateHint(this, decor as ViewGroup)
            }
        }
    }

    companion object {
        /**
         * Fills the attribute slot of ShapeAppearanceModel.builder, beside the explicit style
         * resource.
         */
        const val DEFAULT_FLAG = 0
    }
}
