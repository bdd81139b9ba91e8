/*
 * Styles the status and system bars with the theme's bar color and a night-mode icon shade, then
 * shows the activity's redirect content with an action that opens the external URL.
 */
package com.seldadex.core.presentation.activities

import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import unnamed.LocalColorScheme

@Composable
internal fun ExternalRedirectContent(
    activity: ExternalRedirectActivity,
) {
    val uiController = rememberSystemUiController()
    val isDarkTheme = (LocalConfiguration.current.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
        Configuration.UI_MODE_NIGHT_YES

    val color: Color = LocalColorScheme.current.systemBarsColor
    // The effect is keyed only on uiController, so a later change of color or night mode does not
    // rerun the styling.
    LaunchedEffect(uiController) {
        StatusBarStyleJob(uiController, color, isDarkTheme)()
    }

    val action = remember(activity) {
        UrlRedirectAction(activity)
    }

    activity.RedirectContent(
        action = action,
    )
}
