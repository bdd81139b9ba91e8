package com.ixtevik.curriculo.ui.resume.create.xp.courses

import unnamed.NotificationAction

/**
 * Dispatches Reset to the activity's notification store, as a tap on the dialog container does.
 */
class NotificationsResetAction(private val activity: CourseExperienceActivity) : () -> Unit {
    override fun invoke() {
        activity.notificationStore.dispatch(NotificationAction.Reset)
    }
}
