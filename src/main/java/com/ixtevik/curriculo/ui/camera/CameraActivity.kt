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
import unnamed.PhotoSavedCallback
import java.io.File
import kotlin.random.Random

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
                val imageCapture = cameraSelector ?: return@setOnClickListener
                progressBG.isVisible = true
                val directory = File(filesDir, "photos")
                // Creates the photos folder when it is missing or is not a directory.
                if (!directory.exists() || !directory.isDirectory) directory.mkdir()
                // Random 20-character name for the photo file; 62^20 possible names.
                val source = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz"
                val name = StringBuilder()
                for (i in 0 until 20) name.append(source[Random.nextInt(source.length)])
                val file = File(directory, "$name.jpg")
                val metadata = ImageCapture.Metadata()
                // Lens 0 is the front camera, whose picture is mirrored like its preview.
                if (lensFacing == 0) metadata.isReversedHorizontal = true
                // The callback gets the same file so it knows which photo was written.
                imageCapture.takePicture(
                    ImageCapture.OutputFileOptions.Builder(file).setMetadata(metadata).build(),
                    ContextCompat.getMainExecutor(this@CameraActivity),
                    PhotoSavedCallback(this@CameraActivity, file)
                )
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
