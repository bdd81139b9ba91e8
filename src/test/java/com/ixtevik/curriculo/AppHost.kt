package com.ixtevik.curriculo

import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import com.google.firebase.FirebaseApp
import com.google.firebase.provider.FirebaseInitProvider
import org.robolectric.Robolectric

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
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java)
        Robolectric.setupContentProvider(InitializationProvider::class.java)
    }
}
