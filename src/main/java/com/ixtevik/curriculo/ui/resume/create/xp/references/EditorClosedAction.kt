package com.ixtevik.curriculo.ui.resume.create.xp.references

import android.view.View
import unnamed.NotificationsEvent

/**
 * Forwards a Close event to the activity's notifications view model: after a save, and on a tap on
 * the prompt's dim container.
 */
class EditorClosedAction(private val activity: ReferenceExperienceActivity) : () -> Unit, View.OnClickListener {
    override fun invoke() {
        activity.notificationsViewModel.onEvent(NotificationsEvent.Close)
    }

    override fun onClick(view: View) = invoke()
}
