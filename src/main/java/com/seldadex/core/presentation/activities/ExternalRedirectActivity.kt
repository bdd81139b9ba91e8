/*
 * A Compose screen that shows a centred image and message on the theme background. Whenever it
 * resumes with a screen name extra present, it logs a screen_view analytics event. onCreate hands
 * the activity to ExternalRedirectContent inside AppTheme. RedirectContent runs a caller-supplied
 * action once, when it first enters composition, and then lays out the image above the text.
 * Leaving with back plays a fade transition.
 */
package com.seldadex.core.presentation.activities

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.firebase.analytics.analytics
import com.google.firebase.analytics.logEvent
import com.google.firebase.Firebase
import com.ixtevik.curriculo.R
import unnamed.AppTheme
import unnamed.AppTypography
import unnamed.CoreResources

internal class ExternalRedirectActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            AppTheme(typography = AppTypography(CoreResources.fontFamily)) {
                ExternalRedirectContent(this@ExternalRedirectActivity)
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Because this runs after super, the fade replaces the default animation of the finishing
        // activity.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    override fun onResume() {
        super.onResume()

        // The extra is looked up with a null key. When that yields no string, nothing is logged.
        val screenName = intent.getStringExtra(null)

        screenName?.let {
            // This runs on every resume, so each return to the screen records another screen_view.
            Firebase.analytics.logEvent("screen_view") {
                param("screen_name", it)
            }
        }
    }

    @Composable
    internal fun RedirectContent(action: () -> Unit) {
        // The effect is keyed on Unit, so action runs once when this composable enters composition
        // and not on each recomposition.
        LaunchedEffect(Unit) {
            action()
        }
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .fillMaxSize()
                .background(AppTheme.colors.background)
        ) {
            // graphicsLayer draws the image 20% larger, so 125×132 dp appears as 150×158.4 dp,
            // while it still takes only 125×132 dp in the column. The enlarged image can therefore
            // overlap the text below it.
            Image(
                painterResource(CoreResources.redirectImage),
                null,
                Modifier
                    .size(125.dp, 132.dp)
                    .graphicsLayer(
                        scaleX = 1.2f,
                        scaleY = 1.2f,
                    )
            )
            Text(
                text = stringResource(R.string.redirect_message_core),
                style = TextStyle(
                    color = AppTheme.colors.onBackground,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = AppTheme.typography.fontFamily,
                ),
                modifier = Modifier.padding(
                    horizontal = 48.dp,
                    vertical = 16.dp
                ),
                textAlign = TextAlign.Center,
            )
        }
    }
}
