package com.ixtevik.curriculo.ui.resume.create.xp.degree

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.ixtevik.curriculo.AppHost
import com.ixtevik.curriculo.AppHost.clickText
import com.ixtevik.curriculo.R
import com.ixtevik.curriculo.ui.main.MainActivity
import com.ixtevik.curriculo.ui.resume.create.CreateResumeActivity
import com.ixtevik.curriculo.ui.resume.create.xp.EditorHost
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.Experience
import unnamed.PopUpMenuAdapter
import unnamed.Resume
import unnamed.ResumeDao
import unnamed.toResume
import java.time.Duration

/** The academic degree editor, reached from the home screen through the resume hub. */
@RunWith(RobolectricTestRunner::class)
class AcademicDegreeActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun <A : Activity> start(type: Class<A>, intent: Intent?): A =
        AppHost.build(type, intent).setup().get().also { idle() }

    @After
    fun stop() {
        ShadowDialog.getLatestDialog()?.dismiss()
        AppHost.stop()
    }

    private fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    private fun <T> waitFor(value: () -> T?): T = AppHost.waitFor(value = value)

    private fun stored(): List<Resume> = runBlocking { GlobalContext.get().get<ResumeDao>().getAll().map { it.toResume() } }

    /** Home -> new resume -> hub, as the user goes; the hub is returned with the request that started it. */
    private fun hubFromHome(): CreateResumeActivity {
        AppHost.start()
        shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).setNotificationsEnabled(true)
        val home = start(MainActivity::class.java, null)
        home.binding.newResumeCard.performClick()
        return hub(shadowOf(home).nextStartedActivityForResult.intent)
    }

    private fun hub(intent: Intent) = start(CreateResumeActivity::class.java, intent)

    /** Taps the hub's degree section and opens the editor it starts. */
    private fun editorFrom(hub: CreateResumeActivity) =
        EditorHost.openEditor(hub, hub.binding.academicDegreeSection, AcademicDegreeActivity::class.java)

    private fun AcademicDegreeActivity.current() =
        (supportFragmentManager.findFragmentById(R.id.navHost) as NavHostFragment).childFragmentManager.primaryNavigationFragment!!

    private fun AcademicDegreeActivity.statusStep() = current() as AcademicDegreeCourseStatusFragment

    private fun AcademicDegreeActivity.infoStep() = current() as AcademicDegreeCourseInfoFragment

    /** Picks [text] in the pop-up picker that [anchor] opens. */
    private fun pick(anchor: View, text: String) {
        anchor.performClick()
        idle()
        val list = shadowOf(app).latestPopupWindow.contentView as RecyclerView
        val adapter = list.adapter as PopUpMenuAdapter
        adapter.onItemClickListener!!.onItemClick(adapter.dataSet.single { it.text == text })
        idle()
    }

    /** Fills the status step and waits for its check; returns whether the form may go on. */
    private fun AcademicDegreeActivity.fillStatus(status: Int, level: Int, date: String): Boolean {
        val step = statusStep().binding
        pick(step.statusCard, getString(status))
        pick(step.levelCard, getString(level))
        step.conclusionDateInput.setText(date)
        // Two rounds of the step's half-second check: the first also settles whether the date applies.
        idle(1100)
        return binding.goForward.isEnabled
    }

    private fun AcademicDegreeActivity.add(status: Int, level: Int, date: String, course: String?, institution: String) {
        binding.addXpEmpty.performClick()
        idle()
        assertTrue(fillStatus(status, level, date))
        binding.goForward.performClick()
        idle()
        val info = infoStep().binding
        course?.let { info.courseNameField.setText(it) }
        info.institutionNameField.setText(institution)
        idle()
        assertEquals(getString(R.string.add), binding.goForward.text.toString())
        binding.goForward.performClick()
        idle()
    }

    /** The rows on screen once the list has taken [expected] rows (its diff runs in the background). */
    private fun AcademicDegreeActivity.rows(expected: Int): List<String> = waitFor { rows().takeIf { it.size == expected } }

    /** The rows on screen: "course | institution | period". */
    private fun AcademicDegreeActivity.rows(): List<String> {
        val list = binding.recyclerView
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0)
        list.layout(0, 0, 1080, 4000)
        return (0 until list.childCount).map { list.getChildAt(it) }.map {
            listOf(R.id.title, R.id.subtitle, R.id.period).joinToString(" | ") { id -> it.findViewById<TextView>(id).text }
        }
    }

    private fun AcademicDegreeActivity.clickInSheet(tag: String, text: String) {
        supportFragmentManager.findFragmentByTag(tag)!!.requireView().clickText(text)
        idle()
    }

    @Test
    fun degreesAreAddedListedSavedEditedDeletedAndLimitedToFive() {
        val firstHub = hubFromHome()
        val (editor, request) = editorFrom(firstHub)
        assertTrue(editor.binding.addXpEmpty.isVisible)

        // A conclusion date that is no date keeps the form from going on.
        editor.binding.addXpEmpty.performClick()
        idle()
        assertFalse(editor.fillStatus(R.string.concluded, R.string.bachelor, "13/2020"))
        editor.statusStep().binding.conclusionDateInput.apply { setText(""); setText("12/2020") }
        idle(600)
        assertTrue(editor.binding.goForward.isEnabled)
        editor.binding.goForward.performClick()
        idle()
        editor.infoStep().binding.courseNameField.setText("Engenharia Civil")
        editor.infoStep().binding.institutionNameField.setText("USP")
        idle()
        editor.binding.goForward.performClick()
        idle()

        editor.add(R.string.concluded, R.string.high_school, "12/2015", null, "Escola Estadual")
        assertEquals(
            listOf("Engenharia Civil | USP | Concluído - 12/2020", "Ensino médio | Escola Estadual | Concluído - 12/2015"),
            editor.rows(2)
        )
        // Back from a form left unchanged shows the list and its add button again.
        editor.binding.addXp.performClick()
        idle()
        editor.onBackPressed()
        idle(300)
        assertTrue(editor.binding.recyclerView.isVisible && editor.binding.addXp.isVisible)

        // Back from the list returns the resume to the hub, which stores it.
        editor.onBackPressed()
        assertTrue(editor.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(editor).resultCode)
        assertEquals("AcademicDegreeActivity", shadowOf(editor).resultIntent.getStringExtra("component"))
        shadowOf(firstHub).receiveResult(request, shadowOf(editor).resultCode, shadowOf(editor).resultIntent)
        val saved = waitFor { stored().singleOrNull()?.takeIf { it.academicDegreeXPS.size == 2 } }
        assertEquals(listOf(Experience.TRAINING_LEVEL_BACHELOR, Experience.TRAINING_LEVEL_HIGH_SCHOOL), saved.academicDegreeXPS.map { it.trainingLevel })

        // Reopened from the stored resume, as the home list opens it.
        val (reopened, _) = editorFrom(hub(Intent(app, CreateResumeActivity::class.java).putExtra("resume", saved)))
        reopened.rows(2)

        // Edit the bachelor's degree: the form opens on its values.
        reopened.binding.recyclerView.getChildAt(0).performClick()
        idle()
        reopened.clickInSheet("sheet", reopened.getString(R.string.edit))
        val status = reopened.statusStep().binding
        assertEquals(reopened.getString(R.string.bachelor), status.levelText.text.toString())
        assertEquals("12/2020", status.conclusionDateInput.text.toString())
        idle(600)
        reopened.binding.goForward.performClick()
        idle()
        assertEquals("USP", reopened.infoStep().binding.institutionNameField.text.toString())
        reopened.infoStep().binding.institutionNameField.setText("Unicamp")
        idle()
        reopened.binding.goForward.performClick()
        idle()
        waitFor { reopened.rows().takeIf { it[0] == "Engenharia Civil | Unicamp | Concluído - 12/2020" } }
        // A stored resume is written as soon as its list changes.
        waitFor { stored().single().takeIf { it.academicDegreeXPS[0].institutionName == "Unicamp" } }

        // Delete the high-school one.
        reopened.binding.recyclerView.getChildAt(1).performClick()
        idle()
        reopened.clickInSheet("sheet", reopened.getString(R.string.delete))
        reopened.clickInSheet("prompt", reopened.getString(R.string.delete))
        assertEquals(listOf("Engenharia Civil | Unicamp | Concluído - 12/2020"), reopened.rows(1))

        // Four more fill the five places; a sixth is refused.
        repeat(4) { reopened.add(R.string.studying, R.string.masters, "12/2099", "Curso $it", "UFRJ") }
        reopened.rows(5)
        reopened.binding.addXp.performClick()
        idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(reopened.getString(R.string.add_degree_limit_error), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertFalse(reopened.binding.navHost.isVisible)
    }

    /** Concluded needs a month not after this one, studying one not before the next; unfinished takes no date. */
    @Test
    fun statusAndConclusionDateMustAgree() {
        AppHost.start()
        val editor = start(AcademicDegreeActivity::class.java, Intent(app, AcademicDegreeActivity::class.java).putExtra("resume", Resume()))
        editor.binding.addXpEmpty.performClick()
        idle()
        val date = editor.statusStep().binding.conclusionDateInput
        fun check(status: Int, text: String): Boolean {
            date.setText("")
            return editor.fillStatus(status, R.string.bachelor, text)
        }
        assertFalse(check(R.string.concluded, "12/2099"))
        assertTrue(check(R.string.concluded, "12/2000"))
        assertFalse(check(R.string.studying, "12/2000"))
        assertTrue(check(R.string.studying, "12/2099"))
        assertTrue(check(R.string.unfinished, ""))
        assertFalse(date.isEnabled)
        assertEquals(null, editor.degreeViewModel.degree.value!!.conclusionDate)
    }

    /** Each of the 12 levels is stored under its code and read back; elementary and high school lock the course name to the level. */
    @Test
    fun levelOfTrainingCodesAndTheLockedCourseName() {
        AppHost.start()
        val editor = start(AcademicDegreeActivity::class.java, Intent(app, AcademicDegreeActivity::class.java).putExtra("resume", Resume()))
        val codes = mapOf(
            R.string.bachelor to 0, R.string.graduation to 1, R.string.technologist to 2, R.string.specialization to 3,
            R.string.mba to 4, R.string.masters to 5, R.string.doctorage to 6, R.string.post_doctoral to 7,
            R.string.elementary_school to 8, R.string.high_school to 9, R.string.technical to 10, R.string.postgraduate to 11
        )
        for ((level, code) in codes) {
            val label = editor.getString(level)
            editor.binding.addXpEmpty.performClick()
            idle()
            assertTrue(label, editor.fillStatus(R.string.unfinished, level, ""))
            assertEquals(label, code, editor.degreeViewModel.degree.value!!.trainingLevel)

            editor.binding.goForward.performClick()
            idle()
            val course = editor.infoStep().binding.courseNameField
            val locked = code == Experience.TRAINING_LEVEL_ELEMENTARY_SCHOOL || code == Experience.TRAINING_LEVEL_HIGH_SCHOOL
            assertEquals(label, !locked, course.isEnabled)
            assertEquals(label, if (locked) label else "", course.text.toString())

            editor.binding.goBack.performClick()
            idle()
            assertEquals(label, editor.statusStep().binding.levelText.text.toString())
        }
    }
}
