/*
 * Tests the professional experience editor, started from the create screen's row through
 * EditorHost. openCreateScreen starts AppHost and, when given a resume, inserts it and passes the
 * copy read back from the DAO to the create screen. The form has three steps (role and company,
 * dates, activities), each passed with goForward; fillForm walks all three, and every typed value
 * is followed by a 600 ms idle so the form's delayed check has run. Rows are read by laying out
 * the list, and chooseOption opens a row's bottom sheet and clicks an option by position: 0 edits,
 * 1 deletes.
 */
package com.ixtevik.curriculo.ui.resume.create.xp.professional

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.ixtevik.curriculo.AppHost
import com.ixtevik.curriculo.R
import com.ixtevik.curriculo.ui.resume.create.CreateResumeActivity
import com.ixtevik.curriculo.ui.resume.create.xp.EditorHost
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.BottomSheetFragment
import unnamed.ContextBottomSheet
import unnamed.Experience
import unnamed.Resume
import unnamed.ResumeDao
import unnamed.toEntity
import unnamed.toResume
import java.time.Duration

/** The professional experience editor, started from the create screen's row as the app starts it. */
@RunWith(RobolectricTestRunner::class)
class ProfessionalExperienceActivityTest {
    /**
     * Application context used for the create screen's intent and for string lookups.
     */
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun stop() = AppHost.stop()

    /**
     * Reads every resume from the DAO, blocking, and converts each entity; the tests expect at
     * most one.
     */
    private fun stored(): List<Resume> = runBlocking { GlobalContext.get().get<ResumeDao>().getAll().map { it.toResume() } }

    /**
     * Advances the main looper's clock by 20 ms by default, running whatever was posted within
     * that time.
     */
    private fun idle(millis: Long = 20) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /**
     * The lambdas return null through takeIf until their condition holds.
     */
    private fun <T> waitFor(value: () -> T?): T = AppHost.waitFor(value = value)

    private fun openCreateScreen(resume: Resume? = null): CreateResumeActivity {
        AppHost.start()
        val intent = Intent(app, CreateResumeActivity::class.java).putExtra("already have resumes", true)
        resume?.let {
            runBlocking { GlobalContext.get().get<ResumeDao>().insert(it.toEntity()) }
            // The intent carries the copy read back after the insert, not the argument itself.
            intent.putExtra("resume", stored().single())
        }
        // setup() takes the activity through its start-up callbacks, and idle() runs the work it
        // posted.
        return AppHost.build(CreateResumeActivity::class.java, intent).setup().get().also { idle() }
    }

    /** Clicks the create screen's professional experience row and starts what it asks for. */
    private fun openEditor(create: CreateResumeActivity) =
        EditorHost.openEditor(create, create.binding.professionalExperienceSection, ProfessionalExperienceActivity::class.java)

    /** Replaces the field's text as typing would: cleared first, so the date mask formats it whole. */
    private fun Activity.type(id: Int, text: String) {
        findViewById<EditText>(id).run { setText(""); setText(text) }
        // 600 ms gives the form's delayed check, which runs after about half a second, time to
        // finish before the next assertion.
        idle(600)
    }

    private fun ProfessionalExperienceActivity.advance() {
        // Asserting first means a step the form rejects fails here instead of a click on a
        // disabled button going unnoticed.
        assertTrue(binding().goForward.isEnabled)
        binding().goForward.performClick()
        idle(600)
    }

    /**
     * A null end ticks "currently working" in place of an end date, and such an experience is
     * stored with a null endDate.
     */
    private fun ProfessionalExperienceActivity.fillForm(role: String, company: String, start: String, end: String?, activities: String) {
        type(R.id.role, role)
        type(R.id.company, company)
        advance()
        type(R.id.startDate, start)
        if (end == null) findViewById<CheckBox>(R.id.currentlyWorking).isChecked = true else type(R.id.endDate, end)
        // The checkbox does not go through type, so this idle gives its check the same time.
        idle(600)
        advance()
        type(R.id.activities, activities)
        advance()
    }

    private fun ProfessionalExperienceActivity.rows(): List<String> {
        // Without a measure and layout pass the list has no child views to read; 1000x2000 is room
        // enough for the rows used here.
        val list = binding().recyclerView.apply { measure(0, 0); layout(0, 0, 1000, 2000) }
        return (0 until list.childCount).map { i ->
            val row = list.getChildAt(i)
            listOf(R.id.roleText, R.id.detailText, R.id.periodText).joinToString(" | ") { row.findViewById<TextView>(it).text }
        }
    }

    private fun ProfessionalExperienceActivity.chooseOption(row: Int, option: Int) {
        binding().recyclerView.getChildAt(row).performClick()
        idle()
        // The sheet is found by its tag, and the option by its index in optionsContainer.
        val sheet = supportFragmentManager.findFragmentByTag("sheet") as ContextBottomSheet
        sheet.binding.optionsContainer.getChildAt(option).performClick()
        idle()
    }

    @Test
    fun experiencesAreAddedEditedDeletedAndSaved() {
        val create = openCreateScreen()
        val (editor, started) = openEditor(create)
        editor.binding().addXpEmpty.performClick()
        idle()
        editor.fillForm("Analista", "Acme", "03/2020", null, "Suporte aos clientes")
        // The list is no longer empty, so the second add uses addXp.
        editor.binding().addXp.performClick()
        idle()
        editor.fillForm("Estagiário", "Beta", "01/2015", "12/2019", "Planilhas")

        val rows = editor.rows()
        assertEquals(2, rows.size)
        // The period is checked only for its prefix and year, not for its whole text.
        assertTrue(rows[0], rows[0].startsWith("Analista | Acme | Desde ") && rows[0].contains("2020"))
        assertTrue(rows[1], rows[1].startsWith("Estagiário | Beta | ") && rows[1].contains("2015 até ") && rows[1].contains("2019"))
        // The editor writes the resume while it is still open, so this waits on storage before
        // finishing.
        val saved = waitFor { stored().singleOrNull()?.professionalXPS?.takeIf { it.size == 2 } }
        assertNull(saved[0].endDate)
        assertEquals("Planilhas", saved[1].activities)

        // Option 0 on the first row opens the form on its values.
        editor.chooseOption(row = 0, option = 0)
        assertEquals("Analista", editor.findViewById<EditText>(R.id.role).text.toString())
        editor.fillForm("Analista sênior", "Acme", "03/2020", null, "Suporte aos clientes")
        // Option 1 on the second row deletes it, after the "prompt" sheet's positive button
        // confirms.
        editor.chooseOption(row = 1, option = 1)
        val prompt = editor.supportFragmentManager.findFragmentByTag("prompt") as BottomSheetFragment
        prompt.requireView().findViewById<TextView>(R.id.positiveButton).performClick()
        idle()
        assertEquals(listOf("Analista sênior"), waitFor { stored().single().professionalXPS.map { it.role }.takeIf { it.size == 1 } })

        EditorHost.finish(create, editor, started)
        assertEquals("ProfessionalExperienceActivity", shadowOf(editor).resultIntent.getStringExtra("component"))
        // Reopened from the same create screen, the editor shows the edited row alone, so the
        // returned result was kept.
        val (reopened, _) = openEditor(create)
        assertEquals(1, reopened.rows().size)
        assertTrue(reopened.rows()[0].startsWith("Analista sênior | Acme"))
    }

    @Test
    fun sixthExperienceIsRefused() {
        // Five experiences stored up front, so the next add would be a sixth.
        val full = Resume().apply { professionalXPS = (1..5).map { Experience(it, 0, role = "Cargo $it") }.toMutableList() }
        val (editor, _) = openEditor(openCreateScreen(full))
        assertEquals(5, editor.rows().size)
        editor.binding().addXp.performClick()
        idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(app.getString(R.string.add_xp_limit_error), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // The refusal dialog is shown, and the form's navHost is not.
        assertFalse(editor.binding().navHost.isShown)
    }

    @Test
    fun endDateBeforeStartIsRefused() {
        val (editor, _) = openEditor(openCreateScreen())
        editor.binding().addXpEmpty.performClick()
        idle()
        editor.type(R.id.role, "Analista")
        editor.type(R.id.company, "Acme")
        editor.advance()
        editor.type(R.id.startDate, "05/2020")
        // An end of 03/2020 before the 05/2020 start keeps the step disabled and sets
        // invalid_end_date on endDateField.
        editor.type(R.id.endDate, "03/2020")
        assertFalse(editor.binding().goForward.isEnabled)
        assertEquals(app.getString(R.string.invalid_end_date), editor.findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.endDateField).error)

        // 06/2020 comes after the start, so the step is enabled again.
        editor.type(R.id.endDate, "06/2020")
        assertTrue(editor.binding().goForward.isEnabled)
    }
}
