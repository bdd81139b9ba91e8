/*
 * Tests CameraActivity's two capture outcomes. A saved photo finishes the screen with RESULT_OK
 * and the file's URI, and a failed capture leaves the controls ready for another try. Each test
 * resets and initializes a FirebaseApp with fixed test options before building the activity. It
 * then idles the main looper so the activity's setup work has run.
 */
package com.ixtevik.curriculo.ui.camera

import android.app.Activity
import android.net.Uri
import androidx.camera.core.ImageCapture
import com.ixtevik.curriculo.AppHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import unnamed.PhotoSavedCallback
import java.io.File

@RunWith(RobolectricTestRunner::class)
class CameraActivityTest {
    @After
    fun stop() = AppHost.stop()

    @Test
    fun savedPhotoIsReturnedAsTheResult() {
        // Clearing existing instances lets initializeApp create the default app again without
        // failing on one left by another test.
        com.google.firebase.FirebaseApp.clearInstancesForTest()
        com.google.firebase.FirebaseApp.initializeApp(org.robolectric.RuntimeEnvironment.getApplication(), com.google.firebase.FirebaseOptions.Builder().setApplicationId("1:1:android:1").setProjectId("p").setApiKey("k").build())
        val activity = AppHost.build(CameraActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        // A real file under filesDir/photos, so its URI points at existing content.
        val file = File(File(activity.filesDir, "photos").apply { mkdirs() }, "abc.jpg").apply { writeText("x") }
        // Calls the saved callback directly with the file's URI, as the camera does after a
        // successful capture.
        PhotoSavedCallback(activity, file).onImageSaved(ImageCapture.OutputFileResults(Uri.fromFile(file)))
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(Uri.fromFile(file), shadowOf(activity).resultIntent.data)
    }

    @Test
    fun aFailedCaptureLeavesTheScreenOpenToTryAgain() {
        com.google.firebase.FirebaseApp.clearInstancesForTest()
        com.google.firebase.FirebaseApp.initializeApp(org.robolectric.RuntimeEnvironment.getApplication(), com.google.firebase.FirebaseOptions.Builder().setApplicationId("1:1:android:1").setProjectId("p").setApiKey("k").build())
        val activity = AppHost.build(CameraActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        // No camera is bound to this capture use case, so taking the picture fails.
        activity.cameraSelector = ImageCapture.Builder().build()
        activity.binding.takePhoto.performClick()
        ShadowLooper.idleMainLooper()
        // The capture ran (it makes the photos folder) and its error reached the screen.
        assertTrue(File(activity.filesDir, "photos").isDirectory)
        assertFalse(activity.isFinishing)
        // After the error, the switch button is shown again, the progress backdrop is hidden and
        // the shutter is enabled.
        assertTrue(activity.binding.switchCamera.isShown)
        assertFalse(activity.binding.progressBG.isShown)
        assertTrue(activity.binding.takePhoto.isEnabled)
    }
}
