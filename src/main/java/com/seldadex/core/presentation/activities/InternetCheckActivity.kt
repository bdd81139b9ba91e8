/*
 * A screen with a retry button and a close button that hands RESULT_OK back to its launcher when
 * closed or when a retry finds a connection. onCreate tints the system bars from a theme attribute
 * and picks light or dark bar icons from the night-mode setting. A retry tap runs
 * awaitConnectionRetry in the lifecycle scope. That method swaps the retry layout for an
 * animation, checks connectivity off the main thread, waits a fixed time and then either finishes
 * or restores the retry layout. Back navigation sets no result.
 */
package com.seldadex.core.presentation.activities

import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.google.firebase.analytics.analytics
import com.google.firebase.analytics.logEvent
import com.google.firebase.Firebase
import com.ixtevik.curriculo.R
import com.ixtevik.curriculo.databinding.ActivityInternetCheckBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.BindingActivity
import unnamed.InternetConnectionCheck
import unnamed.ThemeUtils

internal class InternetCheckActivity :
    BindingActivity<ActivityInternetCheckBinding>(ActivityInternetCheckBinding::inflate) {
    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(
            android.R.anim.fade_in,
            android.R.anim.fade_out
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This block runs only above API 23. Every inner check against M is therefore met, and
        // only the O checks still gate anything.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {

            val primaryColor = ThemeUtils.resolveThemeAttrData(
                this, R.attr.backgroundSecondaryColor
            )
            window.statusBarColor = primaryColor

            // uiMode packs several fields. Masking with UI_MODE_NIGHT_MASK isolates the night bits
            // before comparing them with UI_MODE_NIGHT_YES.
            val isNightModeOn = resources
                .configuration
                .uiMode.and(Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

            // Night mode clears the light-bar flags so the system draws light icons on dark bars.
            // Otherwise the flags are set, which gives dark icons.
            if (isNightModeOn) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    window.decorView.systemUiVisibility = window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    window.decorView.systemUiVisibility = window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.inv()
                }
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                }
            }
            // Navigation bar takes the status bar color as well
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O) {
                // This applies from API 27 up, since O is API 26.
                window.navigationBarColor = primaryColor
            }
        }
        binding.animation.setAnimation(R.raw.trying_internet_connection)

        binding.tryAgain.setOnClickListener {
            // Work launched in lifecycleScope, including a pending check or delay, is cancelled
            // when the activity is destroyed.
            lifecycleScope.launch {
                awaitConnectionRetry()
            }
        }

        binding.closeButton.setOnClickListener {
            // Close also reports RESULT_OK, so the launcher cannot tell it from a successful retry
            // by the result code alone.
            setResult(RESULT_OK)
            finish()
            overridePendingTransition(
                android.R.anim.fade_in,
                android.R.anim.fade_out
            )
        }
    }

    override fun onResume() {
        super.onResume()

        // Logged on every resume, under a fixed screen name.
        Firebase.analytics.logEvent("screen_view") {
            param("screen_name", "Sem Conexão")
        }
    }

    /**
     * Shows the animation from its start and checks the connection on the IO dispatcher. It then waits 4.2 s
     * whatever the result. Success finishes with RESULT_OK. Failure restores the retry layout.
     */
    private suspend fun awaitConnectionRetry() {
        binding.apply {
            normalLayout.visibility = View.GONE
            animationLayout.visibility = View.VISIBLE
            animation.progress = 0f
        }

        val connectionActive = withContext(Dispatchers.IO) {
            InternetConnectionCheck()
        }
        // The delay starts after the check finishes, so the total wait is the check time plus 4200
        // ms, even when the check answers at once.
        delay(4200)
        if (connectionActive) {
            setResult(RESULT_OK)
            // The result set here reaches the launcher once finish completes.
            overridePendingTransition(
                android.R.anim.fade_in,
                android.R.anim.fade_out
            )
            finish()
        } else {
            binding.apply {
                normalLayout.visibility = View.VISIBLE
                animationLayout.visibility = View.GONE
            }
        }
    }

    internal companion object {
        const val DEFAULT_FLAGS = 0
    }
}
