/*
 * Deletes one skill entry when its view is clicked. It copies the activity's resume skill list,
 * removes the entry and publishes the result to the skills view model. Once no skill is left it
 * switches to the empty layout, and it always shows a deleted-information banner.
 */
package com.ixtevik.curriculo.ui.resume.create.xp.skills

import android.view.View
import com.ixtevik.curriculo.R
import unnamed.InfoBanner
import unnamed.ResumeEntry
import unnamed.hide
import unnamed.show

class SkillDeleteListener(
    private val activity: SkillExperienceActivity,
    private val skill: ResumeEntry
) : (View) -> Unit {
    override fun invoke(view: View) {
        val skillsList = activity.resume?.skillXPS?.toMutableList() ?: mutableListOf()
        // remove drops the first equal element and leaves the list unchanged when none matches.
        skillsList.remove(skill)
        activity.skillsViewModel.savedSkills.value = skillsList

        if (skillsList.isEmpty()) {
            activity.binding.recyclerView.hide()
            activity.binding.addSkill.hide()
            activity.binding.addSkillEmpty.show()
            activity.binding.buttonBar.hide()
            activity.binding.inlineBanner.show()
            activity.binding.addSkillEmpty.show()
        }

        val infoBanner = InfoBanner()
        infoBanner.iconRes = R.drawable.ic_deleted_information
        infoBanner.message = activity.getString(R.string.deleted_information)
        infoBanner.position = 0
        infoBanner.duration = -1
        infoBanner.show(activity.binding.root)
    }
}
