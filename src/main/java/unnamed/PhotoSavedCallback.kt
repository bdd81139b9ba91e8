package unnamed

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.core.view.isVisible
import com.ixtevik.curriculo.ui.camera.CameraActivity
import java.io.File

/**
 * Ends a capture of CameraActivity: a saved photo goes back to the caller as the result's data,
 * a file Uri of photoFile.
 */
class PhotoSavedCallback(
    private val activity: CameraActivity,
    private val photoFile: File
) : ImageCapture.OnImageSavedCallback {

    override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
        activity.setResult(Activity.RESULT_OK, Intent().setData(Uri.fromFile(photoFile)))
        activity.finish()
    }

    override fun onError(exception: ImageCaptureException) {
        exception.printStackTrace()
        // The screen stays open so the user can try again.
        activity.binding.progressBG.isVisible = false
        activity.binding.switchCamera.isVisible = true
        activity.binding.takePhoto.isEnabled = true
    }
}
