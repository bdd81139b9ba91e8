/*
 * A click handler that removes one course entry from the activity's resume, publishes the
 * shortened list to the course view model, switches the screen to its empty layout once no course
 * is left, and then shows a deletion notice on the container.
 */
package com.ixtevik.curriculo.ui.resume.create.xp.courses

import android.view.View
import com.ixtevik.curriculo.R
import unnamed.InfoAlert
import unnamed.post
import unnamed.ResumeEntry
import unnamed.hide
import unnamed.show

class CourseExperienceDeleteListener(
    private val activity: CourseExperienceActivity,
    private val experience: ResumeEntry
) : (View) -> Unit {

    override fun invoke(view: View) {
        with(activity) {
            // The list is a fresh mutable copy, and remove drops only the first equal entry. A
            // null resume or a missing entry leaves the list unchanged, and an empty result still
            // leads to the empty layout below.
            val xp: MutableList<ResumeEntry> =
                resume?.courseXPS.orEmpty().toMutableList().apply {
                    remove(experience)
                }

            courseViewModel.experiences.post(xp)

            if (xp.isEmpty()) {
                with(binding) {
                    recyclerView.hide()
                    addCourse.hide()
                    inlineBanner.show()
                    buttonBar.hide()
                    addCourseEmpty.show()
                    inlineBanner.show()
                }
            }

            InfoAlert().apply {
                icon = R.drawable.ic_deleted_information
                message = activity.getString(R.string.deleted_information)
                position = 0
                setLength(-1)
            }.show(binding.container)
        }
    }
}
