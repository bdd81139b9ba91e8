package com.ixtevik.curriculo

import android.app.Activity
import android.app.Instrumentation
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.IBinder
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import com.google.firebase.FirebaseApp
import com.google.firebase.provider.FirebaseInitProvider
import org.robolectric.Robolectric
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowInstrumentation
import unnamed.DeferredActions

/**
 * Does what the device does before the first activity: creates the content providers the manifest
 * declares (Robolectric creates none by itself), so Firebase and androidx.startup (Koin, night mode)
 * run. Each Robolectric test has a new Application but keeps the JVM's static state, so the
 * process-wide instances of the last test are dropped first. Call this once per test and stopKoin()
 * after it.
 */
object AppHost {
    fun start() {
        FirebaseApp.clearInstancesForTest()
        DeferredActions.actions.clear()
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java)
        Robolectric.setupContentProvider(InitializationProvider::class.java)
    }
}

/**
 * Robolectric records the intents of startActivities() but not of startActivitiesAsUser(), which
 * android.app.TaskStackBuilder calls; this records them alike.
 */
@Implements(Instrumentation::class)
class RecordingInstrumentation : ShadowInstrumentation() {
    @Implementation
    protected fun execStartActivitiesAsUser(
        who: Context, contextThread: IBinder?, token: IBinder?, target: Activity?,
        intents: Array<Intent>, options: Bundle?, userId: Int
    ): Int {
        execStartActivities(who, contextThread, token, target, intents, options)
        return 0
    }
}
