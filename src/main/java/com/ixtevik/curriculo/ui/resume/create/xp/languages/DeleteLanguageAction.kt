/*
 * Runs as a click callback that deletes one language entry. It removes the experience from a copy
 * of the activity's resume language list and posts the remainder to pendingLanguages. When no
 * language remains, it swaps the list views for the empty-state button and banner, then shows an
 * UndoSnackbar.
 */
package com.ixtevik.curriculo.ui.resume.create.xp.languages

import android.view.View
import com.ixtevik.curriculo.R
import unnamed.Experience
import unnamed.UndoSnackbar
import unnamed.ViewUtils2

class DeleteLanguageAction(
    private val activity: LanguageExperienceActivity,
    private val experience: Experience
) : Function1<View, kotlin.Unit> {

    override fun invoke(view: View) {
        // A null resume counts as an empty list, and the copy keeps the resume's own list
        // untouched. remove only takes out the first equal element.
        val experiences = activity.resume?.languageXPS ?: emptyList()
        val updatedList = experiences.toMutableList()
        updatedList.remove(experience)

        // postValue delivers the list later on the main thread. The visibility changes below
        // therefore happen before observers of pendingLanguages see the shorter list.
        activity.viewModel.pendingLanguages.postValue(updatedList)

        // The empty-state layout is shown only when the posted list has no entries left.
        if (updatedList.isEmpty()) {
            ViewUtils2.hide(activity.binding.recyclerView)
            ViewUtils2.hide(activity.binding.addLanguage)
            ViewUtils2.hide(activity.binding.buttonBar)
            ViewUtils2.show(activity.binding.addLanguageEmpty)
            ViewUtils2.show(activity.binding.inlineBanner)
        }

        val snackbar = UndoSnackbar()
        snackbar.icon = R.drawable.ic_deleted_information
        snackbar.message = activity.getString(R.string.deleted_information)
        snackbar.variant = 0
        snackbar.setDuration(-1)
        snackbar.show(activity.binding.root)
    }
}
