/*
 * A click handler that removes one custom experience from the activity's section, assigns the
 * remaining list to the view model, calls showExperienceList when nothing is left, and then shows
 * a deletion notice on the root view.
 */
package com.ixtevik.curriculo.ui.resume.create.xp.custom

import android.view.View
import com.ixtevik.curriculo.R
import unnamed.InfoAlert
import unnamed.Experience

class CustomExperienceDeleteListener(
    private val activity: CustomExperienceActivity,
    private val experience: Experience
) : (View) -> Unit {

    override fun invoke(view: View) {
        with(activity) {
            // A null section yields an empty copy. Only the first entry equal to experience is
            // removed from that copy.
            val xp: MutableList<Experience> = section?.exp.orEmpty().toMutableList().apply {
                remove(experience)
            }

            viewModel.experiences.value = xp

            if (xp.isEmpty()) {
                showExperienceList()
            }

            InfoAlert().apply {
                icon = R.drawable.ic_deleted_information
                message = activity.getString(R.string.deleted_information)
                position = 0
                setLength(-1)
            }.show(binding.root)
        }
    }
}
