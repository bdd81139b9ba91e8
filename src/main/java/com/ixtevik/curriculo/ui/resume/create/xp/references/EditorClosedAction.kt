package com.ixtevik.curriculo.ui.resume.create.xp.references

import unnamed.NotificationsEvent

/**
 * Forwards a Close event to the activity's notifications view model.
 */
class EditorClosedAction(private val activity: ReferenceExperienceActivity) : () -> Unit {
    override fun invoke() {
        activity.notificationsViewModel.onEvent(NotificationsEvent.Close)
    }
}
