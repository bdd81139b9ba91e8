/*
 * Applies one color to the status bar and then to all system bars through the controller, with
 * dark icons exactly when the theme is not dark.
 */
package com.seldadex.core.presentation.activities

import androidx.compose.ui.graphics.Color
import com.google.accompanist.systemuicontroller.SystemUiController

internal class StatusBarStyleJob(
    private val uiController: SystemUiController,
    private val color: Color,
    private val darkTheme: Boolean,
) {
    operator fun invoke() {
        uiController.setStatusBarColor(
            color = color,
            darkIcons = !darkTheme,
        )

        uiController.setSystemBarsColor(
            color = color,
            darkIcons = !darkTheme,
        )
    }
}
