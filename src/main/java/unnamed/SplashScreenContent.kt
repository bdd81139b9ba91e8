/*
 * Provides the splash's Compose content as a lambda held by an object: the app's name, centred in
 * a full-screen box.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import com.ixtevik.curriculo.R

/**
 * The splash: the app's name on its primary colour.
 */
object SplashScreenContent {
    /**
     * Callers receive a composable they can set as content without reaching the private
     * SplashScreen.
     */
    val content: @Composable () -> Unit = { SplashScreen() }
}

@Composable
private fun SplashScreen() {
    Box(
        modifier = Modifier.fillMaxSize().background(colorResource(R.color.colorPrimary)),
        contentAlignment = Alignment.Center
    ) {
        // The background and text colours come from resources, so both take the values defined for
        // the current configuration.
        Text(
            text = stringResource(R.string.app_name),
            color = colorResource(R.color.colorOnPrimary),
            fontSize = 32.sp
        )
    }
}
