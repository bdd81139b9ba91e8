/*
 * Full-screen camera screen that binds a CameraX preview and capture use case for the current lens
 * and lets the user switch lens or take a photo. Binding happens asynchronously once the camera
 * provider is ready, and the capture button does nothing until the bind task has stored the
 * capture use case in cameraSelector. lensFacing is shared state, read by the bind task and
 * flipped by the switch button.
 */
package com.ixtevik.curriculo.ui.camera

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.camera.core.ImageCapture
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.google.firebase.analytics.analytics
import com.google.firebase.Firebase
import com.ixtevik.curriculo.databinding.ActivityCameraBinding
import com.ixtevik.curriculo.ui.base.ViewBindingActivity
import unnamed.logScreenName
import unnamed.CameraBindTask
import unnamed.ClickHandler2

class CameraActivity : ViewBindingActivity<ActivityCameraBinding>(ActivityCameraBinding::inflate) {

    private fun startCamera(lensFacing: Int) {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)
        // The task runs on the main executor after the future completes, so get() does not
        // block. It binds the preview and the capture use case it stores in cameraSelector.
        cameraProviderFuture.addListener(
            CameraBindTask(cameraProviderFuture, this, lensFacing),
            ContextCompat.getMainExecutor(this)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Lays content out full screen behind a transparent status bar.
        window.decorView.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        window.statusBarColor = Color.TRANSPARENT
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        super.onCreate(savedInstanceState)

        binding.apply {
            startCamera(lensFacing)

            switchCamera.setOnClickListener {
                // Flips between the two lens values, 0 to 1 and 1 to 0, then rebinds the camera
                // with the new lens.
                lensFacing = if (lensFacing == 0) 1 else 0
                startCamera(lensFacing)
            }

            takePhoto.setOnClickListener {
                // Ignores taps until the bind task has stored a capture use case.
                cameraSelector ?: return@setOnClickListener
                // Shows the progress overlay before the click is passed on.
                progressBG.isVisible = true
                ClickHandler2(this@CameraActivity, 0).onClick(it)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        Firebase.analytics.logScreenName("Câmera")
    }

    @JvmField
    var cameraSelector: ImageCapture? = null

    /**
     * Starting lens value, CameraX's lens facing (0 front, 1 back); CameraBindTask selects the
     * camera by it.
     */
    @JvmField
    var lensFacing = 0

    companion object
}
