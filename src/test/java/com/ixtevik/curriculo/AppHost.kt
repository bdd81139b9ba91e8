package com.ixtevik.curriculo

import android.app.Activity
import android.app.Instrumentation
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.IBinder
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import com.google.firebase.FirebaseApp
import com.google.firebase.provider.FirebaseInitProvider
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowInstrumentation
import unnamed.DeferredActions
import unnamed.ResumeDatabaseProvider
import java.net.InetAddress
import java.net.ServerSocket
import java.time.Duration

/**
 * Does what the device does before the first activity: creates the content providers the manifest
 * declares (Robolectric creates none by itself), so Firebase and androidx.startup (Koin, night mode)
 * run. Each Robolectric test has a new Application but keeps the JVM's static state, so the
 * process-wide instances of the last test are dropped first. Call this once per test and [stop]
 * (or stopKoin()) after it.
 */
object AppHost {
    private val controllers = mutableListOf<ActivityController<*>>()
    private var server: ServerSocket? = null

    /**
     * The internet check asks a port of this machine (the build points it here): a listening port
     * when [online], a closed one otherwise.
     */
    fun connection(online: Boolean) {
        server?.close()
        server = ServerSocket(0, 50, InetAddress.getLoopbackAddress())
        System.setProperty("internetCheckPort", server!!.localPort.toString())
        if (!online) server!!.close()
    }

    fun start() {
        closeDatabase()
        FirebaseApp.clearInstancesForTest()
        DeferredActions.actions.clear()
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java)
        Robolectric.setupContentProvider(InitializationProvider::class.java)
    }

    /** Robolectric.buildActivity, kept so that [stop] destroys the activity. */
    fun <T : Activity> build(type: Class<T>, intent: Intent? = null): ActivityController<T> =
        Robolectric.buildActivity(type, intent).also { controllers += it }

    /** Takes a built activity through the steps it still lacks to destroyed, as the system does. */
    fun destroy(controller: ActivityController<*>) {
        when ((controller.get() as? LifecycleOwner)?.lifecycle?.currentState) {
            Lifecycle.State.RESUMED -> controller.pause().stop().destroy()
            Lifecycle.State.STARTED -> controller.stop().destroy()
            Lifecycle.State.CREATED -> controller.destroy()
            else -> Unit
        }
    }

    /**
     * Ends a test: destroys the activities it built (AppCompat holds every live one process-wide
     * and recreates it on a later test's night-mode change), stops Koin, closes the database and the internet check's port.
     * The main looper then runs what the destroyed screens posted: Compose's process-wide main
     * dispatcher posts its frames once at a time and would wait for ever on one dropped at the end of
     * the test.
     */
    fun stop() {
        controllers.reversed().forEach(::destroy)
        controllers.clear()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        stopKoin()
        closeDatabase()
        server?.close()
        server = null
        System.clearProperty("internetCheckPort")
    }

    /** The database instance is process-wide; one left open would serve the next test another test's file. */
    private fun closeDatabase() {
        ResumeDatabaseProvider.instance?.close()
        ResumeDatabaseProvider.instance = null
    }

    /**
     * Runs the main looper in [step]s until [value] has a result. What it waits for runs on other
     * threads (Room, the list differ) and takes longer on a busy machine, so the bound is a minute
     * of real time, not a count of steps.
     */
    fun <T> waitFor(step: Duration = Duration.ofMillis(20), value: () -> T?): T {
        val end = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(step)
            value()?.let { return it }
            Thread.sleep(10)
        }
        error("timed out")
    }

    /** The view in this one's tree that shows [text]. */
    fun View.withText(text: String): View? = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
        else -> null
    }

    /** Clicks the view that shows [text], or its nearest ancestor that takes clicks (a list row, a sheet's option). */
    fun View.clickText(text: String) {
        var view = withText(text) ?: error("no \"$text\"")
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
    }

    /** The texts of a composed node and of the nodes under it. */
    fun SemanticsNode.texts(): List<String> =
        config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + children.flatMap { it.texts() }

    /** The first node, outermost first, that takes clicks and shows [text]. */
    fun SemanticsNode.clickableWith(text: String): SemanticsNode? =
        if (SemanticsActions.OnClick in config && text in texts()) this else children.firstNotNullOfOrNull { it.clickableWith(text) }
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
