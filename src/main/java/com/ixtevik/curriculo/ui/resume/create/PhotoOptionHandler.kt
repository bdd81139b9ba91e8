/*
 * Handles the choice made in the photo bottom sheet that CreateResumeActivity builds with option
 * ids 1, 2 and 3. Camera asks for permission with request 123 or opens the camera with request
 * 155, and gallery opens a content picker with request 154; the activity's onActivityResult and
 * onRequestPermissionsResult handle what comes back. Remove works directly on the activity: it
 * deletes the stored file, clears the path, saves and resets the photo views.
 */
package com.ixtevik.curriculo.ui.resume.create

import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.ixtevik.curriculo.R
import com.ixtevik.curriculo.ui.camera.CameraActivity
import kotlinx.coroutines.launch
import unnamed.ContextBottomSheet
import unnamed.Permissions

internal class PhotoOptionHandler(
    private val activity: CreateResumeActivity
) :
    Function1<ContextBottomSheet.ContextOption, Unit> {
    override fun invoke(p1: ContextBottomSheet.ContextOption) {
        when (p1.id) {
            1 -> {
                // Camera
                val permissions = Permissions.CAMERA
                // Without the permission, the camera is opened later by the activity's permission
                // callback, and only if the user grants it.
                if (ContextCompat.checkSelfPermission(
                        activity,
                        permissions[0]
                    ) != PackageManager.PERMISSION_GRANTED
                ) ActivityCompat.requestPermissions(
                    activity,
                    permissions,
                    123
                )
                else {
                    Intent(activity, CameraActivity::class.java).apply {
                        activity.startActivityForResult(this, 155)
                    }
                }
            }
            2 -> {
                // Gallery
                Intent().apply {
                    // Any image MIME type is accepted; the picked content URI arrives as data.data
                    // in the activity's 154 branch.
                    type = "image/*"
                    action = Intent.ACTION_GET_CONTENT
                    activity.startActivityForResult(this, 154)
                }
            }
            3 -> {
                // Remove photo
                activity.resume?.let {
                    if (it.resumePhotoPath.isNotEmpty()) {
                        activity.deleteResumePhoto(it.resumePhotoPath)
                    }
                }
                // The path is cleared even when it was already empty, and the save runs in the
                // activity's lifecycleScope without waiting.
                activity.resume?.resumePhotoPath = ""
                activity.lifecycleScope.launch {
                    activity.resumeInteractor.save(activity.resume)
                }

                // Face container
                activity.binding.resumePhoto.apply {
                    // The photo view goes back to the camera placeholder and the button back to
                    // the add icon, the reverse of what a successful pick sets.
                    setImageResource(R.drawable.ic_camera_light)
                }

                // Fab
                activity.binding.photoFab.apply {
                    setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_add))
                }
            }
        }
    }
}
