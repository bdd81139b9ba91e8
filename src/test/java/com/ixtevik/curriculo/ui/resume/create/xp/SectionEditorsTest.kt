/*
 * Runs the references and courses editors against a resume inserted straight into the DAO. Entries
 * are added, validated, listed, edited and deleted; then back hands the editor's result to the
 * hub, and the stored resume is checked. openHub rebuilds the hub from the stored row each time,
 * so a second round of edits proves the first round was stored. Intents pass through handedOver in
 * both directions, and idle advances the main looper in 500 ms steps so delayed work settles
 * before anything is read.
 */
package com.ixtevik.curriculo.ui.resume.create.xp

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.ixtevik.curriculo.AppHost
import com.ixtevik.curriculo.AppHost.clickText
import com.ixtevik.curriculo.AppHost.withText
import com.ixtevik.curriculo.R
import com.ixtevik.curriculo.ui.resume.create.xp.EditorHost.handedOver
import com.ixtevik.curriculo.ui.resume.create.CreateResumeActivity
import com.ixtevik.curriculo.ui.resume.create.xp.courses.CourseExperienceActivity
import com.ixtevik.curriculo.ui.resume.create.xp.courses.CourseExperienceInfoFragment
import com.ixtevik.curriculo.ui.resume.create.xp.references.ReferenceExperienceActivity
import com.ixtevik.curriculo.ui.resume.create.xp.references.ReferenceExperienceInfoFragment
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
import unnamed.Resume
import unnamed.ResumeDao
import unnamed.ResumeEntry
import unnamed.toEntity
import unnamed.toResume
import java.time.Duration

/** The reference and course editors, opened from the resume hub as the home screen starts it. */
@RunWith(RobolectricTestRunner::class)
class SectionEditorsTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun stop() = AppHost.stop()

    /**
     * Resolved from the global Koin context on each use, which works only once AppHost.start has
     * run in the test.
     */
    private val dao get() = GlobalContext.get().get<ResumeDao>()

    /**
     * Reads the single stored resume; single() throws when there is none or more than one.
     */
    private fun stored(): Resume = runBlocking { dao.getAll().single().toResume() }

    private fun idle() {
        // Each of the three rounds moves the looper's clock 500 ms, then pauses the test thread
        // itself for 20 ms of real time.
        repeat(3) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); Thread.sleep(20) }
    }

    /**
     * The hub gets the resume as read from the database, with the extras the home screen sends,
     * through a parcel round trip.
     */
    private fun openHub(): CreateResumeActivity {
        val resume = stored()
        val intent = Intent(app, CreateResumeActivity::class.java).putExtra("already have resumes", true).putExtra("resume", resume)
        return AppHost.build(CreateResumeActivity::class.java, handedOver(intent)).setup().get().also { idle() }
    }

    /** Starts the hub's section editor with the intent the hub sends. */
    private fun <T : Activity> openEditor(hub: CreateResumeActivity, section: View, type: Class<T>): T {
        section.performClick()
        idle()
        val started = shadowOf(hub).nextStartedActivityForResult
        assertEquals(type.name, started.intent.component!!.className)
        // Every section editor must be started with request code 31.
        assertEquals(31, started.requestCode)
        // The started intent is parcelled before the editor is built from it, so the resume extra
        // reaches the editor as a separate object, as it would on a device.
        return AppHost.build(type, handedOver(started.intent)).setup().get().also { idle() }
    }

    /** Ends the editor the way back does and hands its result to the hub, which stores the resume. */
    private fun close(hub: CreateResumeActivity, editor: Activity) {
        editor.onBackPressed()
        assertTrue(editor.isFinishing)
        val result = shadowOf(editor)
        // The result intent is parcelled like the start intent, while the intent passed to
        // receiveResult only names the editor's class.
        shadowOf(hub).receiveResult(Intent(hub, editor.javaClass), result.resultCode, handedOver(result.resultIntent))
        idle()
    }

    private fun clickInSheet(activity: AppCompatActivity, tag: String, text: String) {
        activity.supportFragmentManager.findFragmentByTag(tag)!!.requireView().clickText(text)
        idle()
    }

    /**
     * Finds the one fragment of type F among the nav host's child fragments, and fails when there
     * is none or more than one.
     */
    private inline fun <reified F : Fragment> form(activity: AppCompatActivity): F =
        (activity.supportFragmentManager.findFragmentById(R.id.navHost) as NavHostFragment)
            .childFragmentManager.fragments.filterIsInstance<F>().single()

    /**
     * Each adapter position is bound into a freshly created holder instead of reading laid-out
     * children, so rows off screen count too. Each row reads as title | subtitle.
     */
    private fun rows(list: androidx.recyclerview.widget.RecyclerView): List<String> {
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        return (0 until list.adapter!!.itemCount).map { position ->
            val holder = list.adapter!!.createViewHolder(list, 0)
            @Suppress("UNCHECKED_CAST")
            (list.adapter as androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>)
                .bindViewHolder(holder, position)
            listOf(R.id.title, R.id.subtitle).joinToString(" | ") { holder.itemView.findViewById<TextView>(it).text }
        }
    }

    /**
     * Writes every field of the current reference form, with the phone empty unless given, then
     * idles so validation and masks apply.
     */
    private fun ReferenceExperienceActivity.fill(name: String, company: String, email: String, relation: String, phone: String = "") {
        form<ReferenceExperienceInfoFragment>(this).binding.run {
            nameEditText.setText(name)
            companyEditText.setText(company)
            emailEditText.setText(email)
            relationEditText.setText(relation)
            phoneEditText.setText(phone)
        }
        idle()
    }

    @Test
    fun referencesAreAddedEditedDeletedAndKept() {
        // Starts the app host and inserts one empty resume, so that openHub finds exactly one
        // stored row.
        AppHost.start()
        runBlocking { dao.insert(Resume().toEntity()) }
        var hub = openHub()
        var editor = openEditor(hub, hub.binding.referencesSection, ReferenceExperienceActivity::class.java)

        // The first entry is added through the empty-state button, and the second through the
        // list's add button.
        editor.binding.addReferenceEmpty.performClick()
        idle()
        editor.fill("Ana Souza", "Acme", "ana@acme.com.br", "Gerente", "11987654321")
        editor.binding.goForward.performClick()
        idle()
        editor.binding.addReference.performClick()
        idle()
        editor.fill("Bruno Lima", "Beta", "bruno@beta", "Colega")
        assertFalse(editor.binding.goForward.isEnabled)
        editor.fill("Bruno Lima", "Beta", "bruno@beta.com", "Colega")
        assertTrue(editor.binding.goForward.isEnabled)
        editor.binding.goForward.performClick()
        idle()
        // Each row shows the name as its title and company · email as its subtitle; the phone does
        // not appear in the list.
        assertEquals(
            listOf("Ana Souza | Acme · ana@acme.com.br", "Bruno Lima | Beta · bruno@beta.com"),
            rows(editor.binding.recyclerView)
        )
        // The phone was typed as raw digits and is kept in its masked form.
        assertEquals("(11) 98765-4321", editor.resume!!.referencesXPS[0].referencePhone)
        close(hub, editor)
        // Closing with back hands the list to the hub, which stores both references in the order
        // added.
        assertEquals(listOf("Ana Souza", "Bruno Lima"), stored().referencesXPS.map { it.referenceName })

        // A new hub is built from the stored row, so the two rows listed below come from the
        // database.
        hub = openHub()
        editor = openEditor(hub, hub.binding.referencesSection, ReferenceExperienceActivity::class.java)
        assertEquals(2, rows(editor.binding.recyclerView).size)
        // showOptions is called directly with the entry, not through a row click.
        editor.showOptions(editor.resume!!.referencesXPS[0])
        idle()
        clickInSheet(editor, "sheet", editor.getString(R.string.edit))
        // fill passes no phone here, so the phone field is cleared along with the other changes.
        editor.fill("Ana Souza Reis", "Acme", "ana@acme.com.br", "Diretora")
        editor.binding.goForward.performClick()
        idle()
        editor.showOptions(editor.resume!!.referencesXPS[1])
        idle()
        clickInSheet(editor, "sheet", editor.getString(R.string.delete))
        // The first delete is the sheet's option, and the second confirms the prompt.
        clickInSheet(editor, "prompt", editor.getString(R.string.delete))
        assertEquals(listOf("Ana Souza Reis | Acme · ana@acme.com.br"), rows(editor.binding.recyclerView))
        close(hub, editor)
        // After the second close, only the edited first reference remains, stored with its new
        // relation.
        assertEquals(listOf("Ana Souza Reis" to "Diretora"), stored().referencesXPS.map { it.referenceName to it.referenceProfessionalRelation })
    }

    /**
     * Writes the course form's four fields, then idles so validation and masks apply.
     */
    private fun CourseExperienceActivity.fill(course: String, institution: String, workload: String, conclusion: String) {
        form<CourseExperienceInfoFragment>(this).binding.run {
            courseInput.setText(course)
            institutionInput.setText(institution)
            workloadInput.setText(workload)
            conclusionInput.setText(conclusion)
        }
        idle()
    }

    @Test
    fun coursesAreAddedEditedDeletedAndKept() {
        AppHost.start()
        runBlocking { dao.insert(Resume().toEntity()) }
        var hub = openHub()
        var editor = openEditor(hub, hub.binding.coursesSection, CourseExperienceActivity::class.java)

        editor.binding.addCourseEmpty.performClick()
        idle()
        editor.fill("Kotlin", "Escola Web", "40", "03/2024")
        editor.binding.goForward.performClick()
        idle()
        editor.binding.addCourse.performClick()
        idle()
        // A conclusion of 13/2024 keeps going forward disabled, while an empty conclusion and
        // workload are accepted.
        editor.fill("Inglês", "Idiomas SA", "", "13/2024")
        assertFalse(editor.binding.goForward.isEnabled)
        editor.fill("Inglês", "Idiomas SA", "", "")
        editor.binding.goForward.performClick()
        idle()
        // The subtitle joins the institution, the workload with horas, and the conclusion, leaving
        // out empty parts.
        assertEquals(listOf("Kotlin | Escola Web · 40 horas · 03/2024", "Inglês | Idiomas SA"), rows(editor.binding.recyclerView))
        close(hub, editor)
        assertEquals(listOf("Kotlin", "Inglês"), stored().courseXPS.map { it.course })

        hub = openHub()
        editor = openEditor(hub, hub.binding.coursesSection, CourseExperienceActivity::class.java)
        assertEquals(2, rows(editor.binding.recyclerView).size)
        // courseXPS[1] is Inglês, the course stored with no workload.
        editor.showItemOptions(editor.resume!!.courseXPS[1])
        idle()
        clickInSheet(editor, "sheet", editor.getString(R.string.edit))
        // The workload alone is edited, and is the last field typed.
        form<CourseExperienceInfoFragment>(editor).binding.workloadInput.setText("60")
        idle()
        editor.binding.goForward.performClick()
        idle()
        // courseXPS[0] is Kotlin, which is deleted next.
        editor.showItemOptions(editor.resume!!.courseXPS[0])
        idle()
        clickInSheet(editor, "sheet", editor.getString(R.string.delete))
        // The prompt asks about the entry, not the whole resume.
        val prompt = editor.supportFragmentManager.findFragmentByTag("prompt")!!.requireView()
        assertFalse("currículo" in (prompt.withText(editor.getString(R.string.delete_prompt)) as TextView).text)
        clickInSheet(editor, "prompt", editor.getString(R.string.delete))
        // Only Inglês remains, now listed with the 60-hour workload set in the edit.
        assertEquals(listOf("Inglês | Idiomas SA · 60 horas"), rows(editor.binding.recyclerView))
        close(hub, editor)
        // The typed workload is stored as the number 60.
        assertEquals(listOf("Inglês" to 60), stored().courseXPS.map { it.course to it.workload })
    }

    @Test
    fun leavingAFormWithoutSavingKeepsTheListedEntry() {
        AppHost.start()
        val reference = ResumeEntry(1, 5).apply { referenceName = "Ana Souza"; referenceCompany = "Acme"; referenceEmail = "ana@acme.com" }
        val course = ResumeEntry(1, 4).apply { this.course = "Kotlin"; courseInstitution = "Escola Web" }
        // The resume is stored with one reference and one course already in it, so each editor
        // opens with an entry listed.
        runBlocking { dao.insert(Resume(referencesXPS = mutableListOf(reference), courseXPS = mutableListOf(course)).toEntity()) }
        val hub = openHub()

        val references = openEditor(hub, hub.binding.referencesSection, ReferenceExperienceActivity::class.java)
        references.showOptions(references.resume!!.referencesXPS[0])
        idle()
        clickInSheet(references, "sheet", references.getString(R.string.edit))
        references.fill("Outro Nome", "Acme", "ana@acme.com", "Gerente")
        references.onBackPressed()
        idle()
        clickInSheet(references, "prompt", references.getString(R.string.exit))
        // The reference is edited and then left through back and the exit prompt, and the list
        // still shows the original values.
        assertEquals(listOf("Ana Souza | Acme · ana@acme.com"), rows(references.binding.recyclerView))

        val courses = openEditor(hub, hub.binding.coursesSection, CourseExperienceActivity::class.java)
        courses.showItemOptions(courses.resume!!.courseXPS[0])
        idle()
        clickInSheet(courses, "sheet", courses.getString(R.string.edit))
        courses.fill("Java", "Escola Web", "", "")
        courses.onBackPressed()
        idle()
        // Here back is pressed once and no prompt is answered, and the list still shows the
        // original course.
        assertEquals(listOf("Kotlin | Escola Web"), rows(courses.binding.recyclerView))
    }
}
