/*
 * Screen shown while there is no internet connection, offering a retry that plays an animation
 * while connectivity is checked off the main thread. A successful check sets RESULT_OK and closes
 * with a fade; a failed one restores the normal layout. Launched with the starting_from_custom
 * extra, it shows different text and hides the close button, leaving only the close icon.
 */
package com.ixtevik.curriculo.ui

import android.app.Activity
import android.os.Bundle
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.google.firebase.analytics.analytics
import com.google.firebase.Firebase
import com.ixtevik.curriculo.R
import com.ixtevik.curriculo.databinding.ActivityInternetCheckBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.InternetConnectionCheck
import unnamed.ViewBindingActivity
import unnamed.logScreenName

class InternetCheckActivity : ViewBindingActivity<ActivityInternetCheckBinding>(ActivityInternetCheckBinding::inflate) {

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (intent.getBooleanExtra("starting_from_custom", false)) {
            binding.tvDescription.text = getString(R.string.check_internet_custom)
            binding.closeButton.isGone = true
        }

        binding.animation.setAnimation(R.raw.trying_internet_connection)

        binding.closeIcon.setOnClickListener { finish() }

        // lifecycleScope cancels the check if the activity is destroyed before it completes.
        binding.tryAgain.setOnClickListener { lifecycleScope.launch { awaitInternetConnection() } }

        binding.closeButton.setOnClickListener { finish() }
    }

    override fun onResume() {
        super.onResume()
        Firebase.analytics.logScreenName(screenName = "Sem Conexão")
    }

    private suspend fun awaitInternetConnection() {
        binding.normalLayout.isGone = true
        binding.animationLayout.isVisible = true
        // Resets the animation so each retry plays it from the start.
        binding.animation.progress = 0f
        val internetConnection = withContext(Dispatchers.IO) {
            InternetConnectionCheck()
        }
        // Waits 4.2 seconds after the check whatever its result, keeping the animation on screen
        // before the outcome is shown.
        delay(4200L)
        if (internetConnection) {
            setResult(Activity.RESULT_OK)
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
            finish()
        } else {
            binding.normalLayout.isVisible = true
            binding.animationLayout.isGone = true
        }
    }

    companion object
}
