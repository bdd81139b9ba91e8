/*
 * Runs the app under Robolectric and prints each visible view of the screen it settles on, with
 * its id name and text, then saves a picture of it. System properties choose the activity to start
 * (-Dactivity), the launch extras (-Dextras) and the views to click in order (-Dclick). The
 * launch, and each click, is followed by follow(), which plays the part of the activity stack: it
 * launches the activities that get started, pauses and stops the one beneath, and hands results
 * back when the top one finishes. The two shadows record starts made as another user and let
 * PdfDocument write files.
 */
package com.ixtevik.curriculo

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.koin.core.context.stopKoin
import java.io.File
import java.time.Duration

/**
 * Starts the app under Robolectric, its host here, and prints what is on screen. Not a test: Surefire's
 * default includes skip it. See the README for the command and its -D properties.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [RecordingInstrumentation::class, HostPdfDocument::class])
class StartApp {
    /**
     * Koin is process-wide and would still be running in the next test of this JVM.
     */
    @After
    fun stop() {
        stopKoin()
    }

    @Test
    fun start() {
        AppHost.start()
        val app = RuntimeEnvironment.getApplication()
        // A -Dactivity class name takes priority; otherwise the manifest's launcher intent is
        // used.
        val intent = System.getProperty("activity")?.let { Intent().setClassName(app, it) }
            ?: app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: error("the manifest names no launcher activity; give -Dactivity=<class>")
        // Extras are given as key=value pairs separated by commas. The limit of 2 keeps any '='
        // inside a value, and empty items, such as one after a trailing comma, are skipped. An
        // item with no '=' throws.
        System.getProperty("extras")?.split(',')?.filter { it.isNotEmpty() }?.forEach {
            val (key, value) = it.split('=', limit = 2)
            intent.putExtra(key, value)
        }
        // Runs everything the first screen starts before any click is made.
        var activity = follow(launch(intent))
        for (name in System.getProperty("click", "").split(',').filter { it.isNotEmpty() }) {
            // getIdentifier returns 0 for a name that is not an id, so the text search below is
            // the fallback.
            val id = app.resources.getIdentifier(name, "id", app.packageName)
            val view = activity.findViewById<View>(id) ?: windows(activity).firstNotNullOfOrNull { clickableWithText(it, name) }
            // performClick returns a Boolean, so this check only fails when no view was found.
            check(view?.performClick() != null) { "no view with id or text $name" }
            // Each click may start or finish activities, so the stack is followed again and the
            // current screen replaced.
            activity = follow(activity)
        }
        // A screen that has finished is still printed, together with the result code it set.
        println("== ${activity.javaClass.name}" + if (activity.isFinishing) " (finished, result ${shadowOf(activity).resultCode})" else "")
        dump(activity.window.decorView, "")
        // windows() lists the activity's own decor view first, and it is dumped above, so only the
        // dialogs remain.
        windows(activity).drop(1).forEach {
            println("== dialog")
            dump(it, "")
        }
        // Only the activity's own window is drawn into the picture. Dialog windows are left out.
        snapshot(activity)
    }

    /**
     * Holds the controller of each activity started by launch(), so that follow() can move it
     * through its lifecycle. An activity missing from this map makes the ?. calls skip.
     */
    private val controllers = mutableMapOf<Activity, ActivityController<out Activity>>()

    /**
     * setup() runs create, start and resume, as the system does for a new top activity.
     */
    private fun launch(intent: Intent): Activity {
        val controller = Robolectric.buildActivity(
            Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent
        ).setup()
        return controller.get().also { controllers[it] = controller }
    }

    /**
     * Runs the main looper on, starting what the activity starts (pausing and stopping the one
     * beneath, resuming it when the started one finishes) and handing results back, until it rests.
     * An intent that no activity of the app answers (a link) is printed and left.
     */
    private fun follow(start: Activity): Activity {
        val app = RuntimeEnvironment.getApplication()
        // Each entry holds an activity, the intent that started it and its request code. The first
        // entry has neither, so -1.
        val stack = ArrayDeque(listOf(Triple(start, null as Intent?, -1)))
        // Stops after 20 steps even when the stack is still moving, and returns whatever is then
        // on top.
        repeat(20) {
            // Each step gives other threads five chances to post back, running up to 2 seconds of
            // looper time after each.
            repeat(5) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) }
            val (top, startedBy, request) = stack.last()
            // Reading the next start for a result also removes it from the activity's record, so
            // each start is handled once.
            val next = shadowOf(top).nextStartedActivityForResult
            when {
                // An intent that resolves to nothing, or to another package, is printed here and
                // is never launched.
                next != null && next.intent.resolveActivity(app.packageManager)?.packageName != app.packageName ->
                    println("-> outside the app: ${next.intent}")
                next != null -> {
                    val name = next.intent.resolveActivity(app.packageManager).className
                    println("-> $name")
                    // The manifest names the class, but it cannot be loaded, so following stops at
                    // the current screen.
                    if (runCatching { Class.forName(name) }.isFailure) {
                        println("   ($name is not in the build)")
                        return top
                    }
                    // The starter is paused and stopped first, as happens when a new activity
                    // covers it.
                    controllers[top]?.pause()?.stop()
                    val started = runCatching { launch(Intent(next.intent).setClassName(app, name)) }.getOrElse {
                        // The deepest cause of the failure is printed, since the outer exceptions
                        // only wrap it.
                        println("   ($name could not start: ${generateSequence(it) { e -> e.cause }.last()})")
                        return top
                    }
                    // With FLAG_ACTIVITY_FORWARD_RESULT the finishing starter hands its own result target on.
                    if (next.intent.flags and Intent.FLAG_ACTIVITY_FORWARD_RESULT != 0 && top.isFinishing && stack.size > 1) {
                        stack.removeLast()
                        controllers.remove(top)?.pause()?.stop()?.destroy()
                        stack.addLast(Triple(started, startedBy, request))
                    } else {
                        stack.addLast(Triple(started, next.intent, next.requestCode))
                    }
                }
                // A finishing top activity is destroyed and popped. Its result is handed to the
                // entry beneath, which is then restarted.
                top.isFinishing && stack.size > 1 -> {
                    stack.removeLast()
                    controllers.remove(top)?.pause()?.stop()?.destroy()
                    val parent = stack.last().first
                    // Only starts with a request code of 0 or more get a result back, since
                    // Android's startActivity passes -1.
                    if (request >= 0) {
                        shadowOf(parent).receiveResult(startedBy, shadowOf(top).resultCode, shadowOf(top).resultIntent)
                    }
                    // A parent that is finishing too is not resumed. The next step sees it on top
                    // and pops it in turn.
                    if (!parent.isFinishing) controllers[parent]?.restart()?.resume()
                }
                else -> return top
            }
        }
        return stack.last().first
    }

    /** The activity's window and those of the dialogs its fragments show. */
    private fun windows(activity: Activity): List<View> = listOf(activity.window.decorView) +
        (activity as? FragmentActivity)?.supportFragmentManager?.fragments.orEmpty()
            .mapNotNull { (it as? DialogFragment)?.dialog?.window?.decorView }

    /** The view showing [text] (a drawer item, say), or its nearest ancestor that takes clicks. */
    private fun clickableWithText(view: View, text: String): View? = when {
        // The search starts with the text view itself. If nothing up its chain has a click
        // listener, the text view is returned, and the click does nothing.
        view is TextView && view.text.toString() == text ->
            generateSequence(view as View) { it.parent as? View }.firstOrNull { it.hasOnClickListeners() } ?: view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { clickableWithText(view.getChildAt(it), text) }
        else -> null
    }

    private fun dump(view: View, indent: String) {
        if (view.visibility != View.VISIBLE) return
        // Views with no id, and ids without an entry name, print no name.
        val id = if (view.id > 0) runCatching { "#" + view.resources.getResourceEntryName(view.id) }.getOrDefault("") else ""
        val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
        println("$indent${view.javaClass.simpleName}$id$text")
        if (view is ViewGroup) for (i in 0 until view.childCount) dump(view.getChildAt(i), "$indent  ")
    }

    private fun snapshot(activity: Activity) {
        val root = activity.window.decorView
        // A decor view that was never laid out has no size, and there is nothing to draw.
        if (root.width <= 0 || root.height <= 0) return
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The path is relative to the working directory. PNG is lossless, so the quality of 100
        // has no effect.
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("saved target/screen.png")
    }
}
