/*
 * Drives the skills editor end to end under Robolectric: the hub's skills section starts
 * SkillExperienceActivity through EditorHost, and the test then adds, edits and deletes skills
 * through the editor's form and row menus. Each click is followed by idle() so the next assertion
 * sees the settled screen, while list and storage checks go through waitFor, whose lambdas return
 * null through takeIf until the expected state arrives. The editor's result is then handed back to
 * the hub, the stored resume is read, and a new hub opened on it shows the same skill.
 */
package com.ixtevik.curriculo.ui.resume.create.xp

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.ixtevik.curriculo.AppHost
import com.ixtevik.curriculo.R
import com.ixtevik.curriculo.ui.resume.create.xp.EditorHost.confirm
import com.ixtevik.curriculo.ui.resume.create.xp.EditorHost.finish
import com.ixtevik.curriculo.ui.resume.create.xp.EditorHost.form
import com.ixtevik.curriculo.ui.resume.create.xp.EditorHost.hub
import com.ixtevik.curriculo.ui.resume.create.xp.EditorHost.idle
import com.ixtevik.curriculo.ui.resume.create.xp.EditorHost.openEditor
import com.ixtevik.curriculo.ui.resume.create.xp.EditorHost.pickLevel
import com.ixtevik.curriculo.ui.resume.create.xp.EditorHost.rowOption
import com.ixtevik.curriculo.ui.resume.create.xp.EditorHost.rows
import com.ixtevik.curriculo.ui.resume.create.xp.EditorHost.stored
import com.ixtevik.curriculo.ui.resume.create.xp.EditorHost.waitFor
import com.ixtevik.curriculo.ui.resume.create.xp.skills.SkillExperienceActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Skills added, listed with their levels, edited, deleted and stored, from the create screen's row, with the intents parcelled as a device hands them over. */
@RunWith(RobolectricTestRunner::class)
class SkillExperienceActivityTest {
    @After
    fun stop() {
        // Runs after each test, pass or fail, so every test starts AppHost afresh.
        AppHost.stop()
    }

    @Test
    fun skillsAreAddedEditedDeletedAndStored() {
        val hub = hub()
        // `started` is kept for finish at the end, which hands the editor's result back to this
        // hub.
        val (editor, started) = openEditor(hub, hub.binding.skillsSection, SkillExperienceActivity::class.java)
        // With no skills yet the empty-state button is shown, so the first add uses addSkillEmpty
        // and later ones use addSkill.
        assertEquals(View.VISIBLE, editor.binding.addSkillEmpty.visibility)

        // A name of blanks can't be saved.
        editor.binding.addSkillEmpty.performClick()
        idle()
        editor.form().findViewById<EditText>(R.id.skillEditText).setText("   ")
        pickLevel(editor.form().findViewById(R.id.levelCard), "Especialista")
        // A level is already picked here, so the name of only spaces is what keeps the button
        // disabled.
        assertFalse(editor.binding.goForward.isEnabled)
        editor.form().findViewById<EditText>(R.id.skillEditText).setText("Kotlin")
        assertTrue(editor.binding.goForward.isEnabled)
        editor.binding.goForward.performClick()
        idle()

        editor.binding.addSkill.performClick()
        idle()
        editor.form().findViewById<EditText>(R.id.skillEditText).setText("Excel")
        pickLevel(editor.form().findViewById(R.id.levelCard), "Avançado")
        editor.binding.goForward.performClick()
        idle()
        // Rows read as "name: level" in the order the skills were added.
        assertEquals(listOf("Kotlin: Especialista", "Excel: Avançado"), rows(editor.binding.recyclerView))
        // The editor stores the resume it edits while it is still open.
        assertEquals(listOf("Kotlin", "Excel"), waitFor { stored().singleOrNull()?.skillXPS?.map { it.skill }?.takeIf { it.size == 2 } })

        // Picks "Editar" from the Kotlin row's menu; the form reopens on that skill's stored
        // level.
        rowOption(editor, editor.binding.recyclerView, "Kotlin", "Editar")
        assertEquals("Especialista", editor.form().findViewById<TextView>(R.id.levelTextView).text.toString())
        editor.form().findViewById<EditText>(R.id.skillEditText).setText("Kotlin e Java")
        editor.binding.goForward.performClick()
        idle()
        // takeIf matches only once both rows are back and Excel is kept, so a half-finished redraw
        // of the list is not taken.
        assertEquals(listOf("Kotlin e Java: Especialista", "Excel: Avançado"), waitFor { rows(editor.binding.recyclerView).takeIf { it.size == 2 && "Excel: Avançado" in it } })

        rowOption(editor, editor.binding.recyclerView, "Excel", "Excluir")
        // Deleting asks again, and the prompt's "Excluir" answers it.
        confirm(editor, "Excluir")
        assertEquals(listOf("Kotlin e Java: Especialista"), waitFor { rows(editor.binding.recyclerView).takeIf { it.size == 1 } })
        assertEquals(listOf("Kotlin e Java"), waitFor { stored().singleOrNull()?.skillXPS?.map { it.skill }?.takeIf { it.size == 1 } })

        finish(hub, editor, started)
        val saved = waitFor { stored().singleOrNull()?.takeIf { it.skillXPS.size == 1 } }
        assertEquals("Kotlin e Java", saved.skillXPS.single().skill)
        // The "Especialista" label is stored as skillLevel 4.
        assertEquals(4, saved.skillXPS.single().skillLevel)

        // A hub opened on the stored resume, so the editor's rows come from storage and not from
        // the first session.
        val reopened = hub(saved)
        val (again, _) = openEditor(reopened, reopened.binding.skillsSection, SkillExperienceActivity::class.java)
        assertEquals(listOf("Kotlin e Java: Especialista"), rows(again.binding.recyclerView))
    }
}
