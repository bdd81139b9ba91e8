package com.ixtevik.curriculo.ui.resume.create.xp.courses

import unnamed.NotificationsEvent

/**
 * Closes the activity's notification prompt, as a tap on the dialog container does.
 */
class NotificationsResetAction(private val activity: CourseExperienceActivity) : () -> Unit {
    override fun invoke() {
        activity.notificationStore.onEvent(NotificationsEvent.Close)
    }
}
