package com.ixtevik.curriculo.ui.resume.create

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import unnamed.NotificationsPrompt
import unnamed.PersonalInfoViewModel
import unnamed.resolveViewModel

/**
 * The personal information screen's notification prompt, driven by the screen's view model.
 */
@Composable
fun PersonalInfoContent(activity: PersonalInfoActivity) {
    val viewModel = remember(activity) { activity.resolveViewModel(PersonalInfoViewModel::class) }
    NotificationsPrompt(viewModel)
}
