package com.ixtevik.curriculo.ui.resume.create.xp

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.os.Parcel
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.ixtevik.curriculo.AppHost
import com.ixtevik.curriculo.AppHost.clickText
import com.ixtevik.curriculo.R
import com.ixtevik.curriculo.ui.resume.create.CreateResumeActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.Resume
import unnamed.ResumeDao
import unnamed.toResume
import java.time.Duration

/**
 * Drives a section editor as the create screen starts it: the row's click, the editor, its result
 * handed back to the create screen, which stores it.
 */
object EditorHost {
    private val app get() = RuntimeEnvironment.getApplication()

    fun idle() {
        repeat(3) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    fun <T> waitFor(value: () -> T?): T = AppHost.waitFor(Duration.ZERO) { idle(); value() }

    fun stored(): List<Resume> = runBlocking { GlobalContext.get().get<ResumeDao>().getAll().map { it.toResume() } }

    /** The create screen, for a new resume or the one given; with notifications on no prompt covers the editors. */
    fun hub(resume: Resume? = null, notificationsEnabled: Boolean = true): CreateResumeActivity {
        if (GlobalContext.getOrNull() == null) AppHost.start()
        shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).setNotificationsEnabled(notificationsEnabled)
        val intent = Intent(app, CreateResumeActivity::class.java)
        resume?.let { intent.putExtra("resume", it) }
        return AppHost.build(CreateResumeActivity::class.java, intent).setup().get().also { idle() }
    }

    /** An intent as another activity receives it: through a parcel, as between processes. */
    fun handedOver(intent: Intent): Intent {
        val parcel = Parcel.obtain()
        intent.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        return Intent.CREATOR.createFromParcel(parcel).apply { setExtrasClassLoader(app.classLoader); parcel.recycle() }
    }

    /** Clicks the hub's section row and starts the editor it asks for with request 31, handing the intent over as a device does. */
    fun <A : Activity> openEditor(hub: CreateResumeActivity, row: View, editor: Class<A>): Pair<A, Intent> {
        row.performClick()
        idle()
        val started = shadowOf(hub).nextStartedActivityForResult
        assertEquals(editor.name, started.intent.component!!.className)
        assertEquals(31, started.requestCode)
        return AppHost.build(editor, handedOver(started.intent)).setup().get().also { idle() } to started.intent
    }

    /** The form the editor's nav host shows now. */
    fun FragmentActivity.form(): View =
        supportFragmentManager.findFragmentById(R.id.navHost)!!.childFragmentManager.primaryNavigationFragment!!.requireView()

    /** Leaves the editor and hands its result over to the hub. */
    fun finish(hub: CreateResumeActivity, editor: Activity, started: Intent) {
        editor.finish()
        shadowOf(hub).receiveResult(started, shadowOf(editor).resultCode, shadowOf(editor).resultIntent?.let(::handedOver))
        idle()
    }

    fun View.clickOn(text: String) {
        clickText(text)
        idle()
    }

    /** Texts of the list's rows, each as "name: detail". */
    fun rows(list: RecyclerView): List<String> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it) }.map { row ->
            val texts = mutableListOf<String>()
            fun collect(v: View) {
                if (v.visibility != View.VISIBLE) return
                if (v is TextView && v.text.isNotEmpty()) texts += v.text.toString()
                if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i))
            }
            collect(row)
            texts.joinToString(": ")
        }
    }

    /** Opens a row's options sheet and picks one of them. */
    fun rowOption(activity: FragmentActivity, list: RecyclerView, name: String, option: String) {
        rows(list)
        list.clickOn(name)
        activity.supportFragmentManager.findFragmentByTag("sheet")!!.requireView().clickOn(option)
    }

    /** Confirms the delete prompt. */
    fun confirm(activity: FragmentActivity, button: String) {
        activity.supportFragmentManager.findFragmentByTag("prompt")!!.requireView().clickOn(button)
    }

    /** Opens a level card's menu and picks [level]. */
    fun pickLevel(card: View, level: String) {
        card.performClick()
        idle()
        val list = shadowOf(app).latestPopupWindow.contentView as RecyclerView
        rows(list)
        list.clickOn(level)
    }
}
