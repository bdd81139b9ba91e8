/*
 * Shows a full-screen offline notice with a retry button and a Wi-Fi settings button, styled
 * entirely from values read out of InternetConnectionConfig. onCreate copies those values into
 * locals and passes them down to drawConnectionScreen. That function uses one saved Boolean state
 * to choose between the notice (drawContent, built from drawIconMessage and drawErrorCard) and a
 * centred loading image. A retry tap starts regainConnectionCoroutine in a composition-bound scope
 * and hands it both that state and finish() as its callback, while the settings tap opens the
 * system Wi-Fi settings on top of this activity. onResume logs a screen-view analytics event, and
 * a back press ends with a fade transition.
 */
package com.garbetec.irinterstitial.presentation.activity

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import com.google.firebase.analytics.logEvent
import com.google.firebase.Firebase
import kotlinx.coroutines.launch
import unnamed.InternetConnectionConfig
import unnamed.prepareWindow
import unnamed.regainConnectionCoroutine
import unnamed.scaledDp
import unnamed.scaledSp

class InternetConnectionCheckActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Each setting is read once per onCreate, and the setContent lambda captures these locals,
        // so a later change to InternetConnectionConfig only shows up when the activity is created
        // again.
        val drawableResId = InternetConnectionConfig.drawableResId
        val loadingResId = InternetConnectionConfig.loadingResId
        val offlineInternetTitle = InternetConnectionConfig.title
        val offlineInternetMessage = InternetConnectionConfig.message
        val okButtonText = InternetConnectionConfig.okButtonText
        val backgroundColor = InternetConnectionConfig.backgroundColor
        val primaryColor = InternetConnectionConfig.primaryColor
        val settingsButtonText = InternetConnectionConfig.settingsButtonText
        val titleTextColor = InternetConnectionConfig.titleTextColor
        val messageTextColor = InternetConnectionConfig.messageTextColor
        val buttonTextColor = InternetConnectionConfig.buttonTextColor
        val titleFontFamily = InternetConnectionConfig.fontFamily

        prepareWindow(this)

        setContent {
            // primaryColor serves as the theme's primary color, and further down it is also the
            // filled button's background and the outlined button's content and label color.
            MaterialTheme(colors = lightColors(primary = primaryColor)) {
                Surface(modifier = Modifier.fillMaxSize(), color = backgroundColor) {
                    // settingsCallback opens Wi-Fi settings without finishing this activity, so
                    // coming back resumes this screen. retryCallback is not run on a tap; it is
                    // only passed through onRetry to regainConnectionCoroutine, and when called it
                    // finishes this activity.
                    drawConnectionScreen(
                        offlineInternetTitle = offlineInternetTitle,
                        offlineInternetMessage = offlineInternetMessage,
                        okButtonText = okButtonText,
                        settingsButtonText = settingsButtonText,
                        titleTextColor = titleTextColor,
                        messageTextColor = messageTextColor,
                        buttonBackgroundColor = primaryColor,
                        buttonTextColor = buttonTextColor,
                        drawableResId = drawableResId,
                        loadingResId = loadingResId,
                        titleFontFamily = titleFontFamily,
                        settingsCallback = { startActivity(Intent(Settings.ACTION_WIFI_SETTINGS)) },
                        retryCallback = { finish() }
                    )
                }
            }
        }
    }

    /**
     * Runs on every resume, including each return from Wi-Fi settings, so a single visit can log
     * several screen-view events under the same fixed screen name.
     */
    override fun onResume() {
        super.onResume()
        Firebase.analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
            param(FirebaseAnalytics.Param.SCREEN_NAME, "Sem Conexão")
        }
    }

    /**
     * showError is the only UI state here. rememberSaveable keeps its value across activity
     * recreation such as a rotation, so the recreated screen starts in whichever branch was
     * showing.
     */
    @Composable
    private fun drawConnectionScreen(
        offlineInternetTitle: String,
        offlineInternetMessage: String,
        okButtonText: String,
        settingsButtonText: String,
        titleTextColor: Color,
        messageTextColor: Color,
        buttonBackgroundColor: Color,
        buttonTextColor: Color,
        drawableResId: Int,
        loadingResId: Int,
        titleFontFamily: FontFamily,
        settingsCallback: () -> Unit,
        retryCallback: () -> Unit
    ) {
        // true while the offline message is shown, false while a retry is running
        val showError = rememberSaveable { mutableStateOf(true) }
        // This scope is cancelled when this composable leaves the composition, for example when
        // the activity is destroyed, and any regainConnectionCoroutine still running in it is
        // cancelled too.
        val scope = rememberCoroutineScope()

        // The loading image replaces the offline message while the connection is checked; the
        // callback runs only once the check succeeds. The coroutine only runs after the current
        // click handler returns.
        val onRetry: () -> Unit = {
            scope.launch {
                // showError is passed as the MutableState itself rather than its current value, so
                // any write made inside the coroutine recomposes this function into the other
                // branch.
                regainConnectionCoroutine(showError, this@InternetConnectionCheckActivity, retryCallback)
            }
        }

        // Reading showError.value here subscribes this composable to the state, so every change to
        // it re-runs this if and swaps the whole screen.
        if (showError.value) {
            drawContent(
                offlineInternetTitle,
                offlineInternetMessage,
                titleTextColor,
                messageTextColor,
                okButtonText,
                settingsButtonText,
                buttonBackgroundColor,
                buttonTextColor,
                drawableResId,
                titleFontFamily,
                { onRetry() },
                settingsCallback
            )
        } else {
            // While the loading image is shown, the notice and its buttons are not composed at
            // all, so no second retry can be started from this state.
            ConstraintLayout(
                modifier = Modifier.fillMaxSize()
            ) {
                val loadingRef = createRef()
                Image(
                    painter = painterResource(id = loadingResId),
                    contentDescription = null,
                    modifier = Modifier.constrainAs(loadingRef) {
                        centerTo(parent)
                    }
                )
            }
        }
    }

    /**
     * Lays out the notice as two constrained blocks: the icon with its texts above, and the two
     * buttons below.
     */
    @Composable
    fun drawContent(
        offlineInternetTitle: String,
        offlineInternetMessage: String,
        titleTextColor: Color,
        messageTextColor: Color,
        okButtonText: String,
        settingsButtonText: String,
        buttonBackgroundColor: Color,
        buttonTextColor: Color,
        drawableResId: Int,
        titleFontFamily: FontFamily,
        retryCallback: () -> Unit,
        settingsCallback: () -> Unit
    ) {
        // screenHeightDp is already in dp, so a value of 640 gives a container exactly 640.dp
        // tall; the height is applied before verticalScroll in the modifier chain.
        val screenHeight = LocalConfiguration.current.screenHeightDp.toFloat()
        // smallMargin separates the two blocks and insets the buttons from the sides; largeMargin
        // keeps the blocks away from the top and bottom edges.
        val smallMargin = scaledDp(16)
        val largeMargin = scaledDp(64)

        // Message on top, buttons pinned to the bottom; scrolls on short screens.
        ConstraintLayout(
            modifier = Modifier
                .height(screenHeight.dp)
                .verticalScroll(rememberScrollState())
        ) {
            // Both refs are created before either block is drawn, so the message can link its
            // bottom to buttonsRef.top even though the buttons are placed after it.
            val messageRef = createRef()
            val buttonsRef = createRef()

            drawIconMessage(
                title = offlineInternetTitle,
                message = offlineInternetMessage,
                titleTextColor = titleTextColor,
                messageTextColor = messageTextColor,
                drawableResId = drawableResId,
                titleFontFamily = titleFontFamily,
                modifier = Modifier.constrainAs(messageRef) {
                    top.linkTo(parent.top, margin = largeMargin)
                    bottom.linkTo(buttonsRef.top, margin = smallMargin)
                    // The message sits in the span between the top margin and the buttons, and a
                    // bias of 0.5 centres it there, splitting any spare height evenly above and
                    // below it.
                    verticalBias = 0.5f
                    width = Dimension.matchParent
                }
            )

            drawErrorCard(
                okButtonText = okButtonText,
                settingsButtonText = settingsButtonText,
                buttonBackgroundColor = buttonBackgroundColor,
                buttonTextColor = buttonTextColor,
                titleFontFamily = titleFontFamily,
                onRetry = retryCallback,
                onSettings = settingsCallback,
                modifier = Modifier.constrainAs(buttonsRef) {
                    // The buttons are anchored only to the parent's bottom, so their position does
                    // not depend on the message's height; the message adapts to them instead.
                    bottom.linkTo(parent.bottom, margin = largeMargin)
                    start.linkTo(parent.start, margin = smallMargin)
                    end.linkTo(parent.end, margin = smallMargin)
                    horizontalBias = 0.5f
                    // fillToConstraints stretches the column between its start and end links, so
                    // the buttons span the full width minus smallMargin on each side.
                    width = Dimension.fillToConstraints
                }
            )
        }
    }

    /**
     * Stacks the icon, title and message in one column. The two texts share centred alignment,
     * scaledDp(48) side padding and the same font family, and differ only in size, weight, color
     * and top gap.
     */
    @Composable
    private fun drawIconMessage(
        title: String,
        message: String,
        titleTextColor: Color,
        messageTextColor: Color,
        drawableResId: Int,
        titleFontFamily: FontFamily,
        modifier: Modifier
    ) {
        Column(modifier = modifier) {
            // A null contentDescription leaves the icon out of accessibility announcements; the
            // title and message below carry the meaning.
            Image(
                painter = painterResource(id = drawableResId),
                contentDescription = null,
                modifier = Modifier.size(scaledDp(200)),
            )
            Text(
                text = title,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = scaledDp(48), top = scaledDp(48), end = scaledDp(48)),
                textAlign = TextAlign.Center,
                style = TextStyle(
                    color = titleTextColor,
                    fontSize = scaledSp(20.sp),
                    fontWeight = FontWeight.Bold,
                    fontFamily = titleFontFamily
                )
            )
            Text(
                text = message,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = scaledDp(48), top = scaledDp(16), end = scaledDp(48)),
                textAlign = TextAlign.Center,
                style = TextStyle(
                    color = messageTextColor,
                    fontSize = scaledSp(14.sp),
                    fontWeight = FontWeight.Normal,
                    fontFamily = titleFontFamily
                )
            )
        }
    }

    /**
     * Retry is the filled primary action and settings the outlined secondary one. Both are full
     * width and pill-shaped, because RoundedCornerShape(50) rounds every corner by 50 percent of
     * the shorter side.
     */
    @Composable
    private fun drawErrorCard(
        okButtonText: String,
        settingsButtonText: String,
        buttonBackgroundColor: Color,
        buttonTextColor: Color,
        titleFontFamily: FontFamily,
        onRetry: () -> Unit,
        onSettings: () -> Unit,
        modifier: Modifier
    ) {
        Column(modifier = modifier) {
            Button(
                onClick = onRetry,
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(50),
                colors = ButtonDefaults.buttonColors(backgroundColor = buttonBackgroundColor),
                contentPadding = PaddingValues(vertical = scaledDp(16))
            ) {
                Text(text = okButtonText, color = buttonTextColor, fontFamily = titleFontFamily)
            }
            OutlinedButton(
                onClick = onSettings,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = scaledDp(8)),
                shape = RoundedCornerShape(50),
                colors = ButtonDefaults.outlinedButtonColors(contentColor = buttonBackgroundColor),
                contentPadding = PaddingValues(vertical = scaledDp(16))
            ) {
                // The settings label uses buttonBackgroundColor, not buttonTextColor, so it
                // matches the outlined button's content color; buttonTextColor is only used for
                // the label on the filled button.
                Text(text = settingsButtonText, color = buttonBackgroundColor, fontFamily = titleFontFamily)
            }
        }
    }

    /**
     * If no other back callback is registered, super finishes the activity. Calling
     * overridePendingTransition right after that swaps in the platform fade-in and fade-out
     * animations for the exit.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        val anim = android.R.anim.fade_in
        val exitAnim = android.R.anim.fade_out
        overridePendingTransition(anim, exitAnim)
    }
}
