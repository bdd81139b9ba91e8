/*
 * View callback that deletes one experience: it publishes a copy of the resume's list without it
 * to the view model, swaps to the empty-state views when nothing remains, and shows a
 * deleted-information banner on the root view.
 */
package com.ixtevik.curriculo.ui.resume.create.xp.professional

import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import com.ixtevik.curriculo.R
import unnamed.Experience
import unnamed.InformationBanner
import unnamed.hide
import unnamed.show

class DeleteExperienceAction(
    private val activity: ProfessionalExperienceActivity,
    private val experience: Experience
) : (View) -> Unit {
    override fun invoke(v: View) {
        // The copy is built from professionalXPS, or from an empty list when resume is null. Only
        // the first equal item is removed, and the resume's own list is never modified.
        val filteredList = mutableListOf<Experience>().apply {
            addAll(activity.resume?.professionalXPS ?: emptyList())
            remove(experience)
        }

        activity.resumeViewModel.experiences.value = filteredList

        if (filteredList.isEmpty()) {
            activity.binding().recyclerView.hide()
            activity.binding().addXp.hide()
            activity.binding().addXpEmpty.show()
            activity.binding().inlineBanner.show()
        }

        InformationBanner().apply {
            icon = R.drawable.ic_deleted_information
            message = activity.getString(R.string.deleted_information)
            textStyle = Typeface.NORMAL
            backgroundColor = Color.WHITE
            show(activity.binding().root)
        }
    }

}
