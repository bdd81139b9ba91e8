/*
 * Deletes one reference entry when its view is clicked. It copies the activity's resume reference
 * list, removes the entry and publishes the result to the editor view model. Once nothing is left
 * it switches the screen to its empty layout, and it always shows a deleted-information banner.
 */
package com.ixtevik.curriculo.ui.resume.create.xp.references

import android.view.View
import com.ixtevik.curriculo.R
import unnamed.InfoBanner
import unnamed.ResumeEntry
import unnamed.hide
import unnamed.show

class ReferenceDeleteListener(
    private val activity: ReferenceExperienceActivity,
    private val reference: ResumeEntry
) : (View) -> Unit {
    override fun invoke(view: View) {
        // A null resume or a null reference list gives an empty list, so the empty layout is
        // shown.
        val referencesList = activity.resume?.referencesXPS?.toMutableList() ?: mutableListOf()
        referencesList.remove(reference)
        activity.editorViewModel.entries.value = referencesList

        if (referencesList.isEmpty()) {
            activity.binding.recyclerView.hide()
            activity.binding.addReference.hide()
            activity.binding.buttonBar.hide()
            activity.binding.inlineBanner.show()
            activity.binding.addReferenceEmpty.show()
        }

        val infoBanner = InfoBanner()
        infoBanner.iconRes = R.drawable.ic_deleted_information
        infoBanner.message = activity.getString(R.string.deleted_information)
        infoBanner.position = 0
        infoBanner.duration = -1
        infoBanner.show(activity.binding.root)
    }
}
