/*
 * Publishes the app's two colours to Compose in two ways: as a composition local for code that
 * reads them directly, and as the primary pair of a light Material palette.
 */
package com.ixtevik.curriculo.ui.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * The app's colours for Compose content (values of res/values/colors.xml).
 */
class AppColors(val primary: Color, val onPrimary: Color)

/**
 * This default applies only where no AppTheme sits above the reader.
 */
val LocalAppColors = staticCompositionLocalOf { AppColors(primary = Color(0xFF1565C0), onPrimary = Color.White) }

@Composable
fun AppTheme(colors: AppColors, content: @Composable () -> Unit) {
    CompositionLocalProvider(LocalAppColors provides colors) {
        // All other palette colours keep the defaults of lightColors.
        MaterialTheme(colors = lightColors(primary = colors.primary, onPrimary = colors.onPrimary), content = content)
    }
}
