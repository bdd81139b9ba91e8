package com.ixtevik.curriculo.ui.resume.create.xp.custom

import androidx.compose.runtime.Composable
import unnamed.EventsViewModel

/** The custom section editor's notification prompt, shown in its composeView. */
@Composable
fun ContentComposable(viewModel: EventsViewModel) {
}
