package com.ixtevik.curriculo.ui.camera

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.google.firebase.analytics.analytics
import com.google.firebase.Firebase
import com.ixtevik.curriculo.databinding.ActivityCameraBinding
import unnamed.ViewBindingActivity
import unnamed.gi2
import unnamed.logScreenName

class CameraActivity : ViewBindingActivity<ActivityCameraBinding>(ActivityCameraBinding::inflate) {

    private fun startCamera(lensFacing: Int) {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)
        cameraProviderFuture.addListener({
            // The listener runs on the main executor after the future completes, so get() does not
            // block.
            val cameraProvider = cameraProviderFuture.get()
            val preview = Preview.Builder().build()
            preview.setSurfaceProvider(binding.viewFinder.surfaceProvider)
            // Unbind the previous preview so switching lenses leaves a single bound use case.
            cameraProvider.unbindAll()
            cameraProvider.bindToLifecycle(
                this,
                CameraSelector.Builder().requireLensFacing(lensFacing).build(),
                preview
            )
        }, ContextCompat.getMainExecutor(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Fullscreen, edge-to-edge window flags are applied before super.onCreate sets up the
        // content.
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
                // Toggles between 0 and 1, the values passed to requireLensFacing.
                lensFacing = if (lensFacing == 0) 1 else 0
                startCamera(lensFacing)
            }

            takePhoto.setOnClickListener {
                // Taps are ignored while cameraSelector is null.
                cameraSelector ?: return@setOnClickListener
                progressBG.isVisible = true
            }
        }
    }

    override fun onResume() {
        super.onResume()
        Firebase.analytics.logScreenName("Câmera")
    }

    private var cameraSelector: gi2? = null

    /**
     * Starting lens value, passed unchanged to requireLensFacing on first launch.
     */
    private var lensFacing = 0

    companion object
}
