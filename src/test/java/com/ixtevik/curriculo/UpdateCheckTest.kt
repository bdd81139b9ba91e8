/*
 * Checks that a Play in-app update request, made where no Play Store exists, completes with no
 * update info. The completion listener is handed the suspended continuation. The main looper is
 * idled inside the suspend block so the task's callback runs and resumes it. The test expects that
 * result to be null.
 */
package com.ixtevik.curriculo

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import unnamed.AppUpdateListener
import kotlin.coroutines.suspendCoroutine

@RunWith(RobolectricTestRunner::class)
class UpdateCheckTest {
    @Test
    fun withoutThePlayStoreTheUpdateCheckEndsWithNoUpdate() {
        val info: AppUpdateInfo? = runBlocking {
            suspendCoroutine { cont ->
                AppUpdateManagerFactory.create(RuntimeEnvironment.getApplication())
                    .appUpdateInfo
                    .addOnCompleteListener(AppUpdateListener(cont))
                ShadowLooper.idleMainLooper()
            }
        }

        assertNull(info)
    }
}
