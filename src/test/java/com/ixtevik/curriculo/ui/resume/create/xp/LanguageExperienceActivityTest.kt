/*
 * Walks the languages editor through one session. Two languages are added through the nav host's
 * form, each with a level picked from a popup menu; one then has its level edited and the other is
 * deleted through the options sheet and its prompt. Finishing hands the result to the hub, which
 * stores it, and a second hub opened on the stored resume must list the language with its level
 * again. Everything goes through EditorHost, whose idle and waitFor give list and database updates
 * time to land.
 */
package com.ixtevik.curriculo.ui.resume.create.xp

import android.view.View
import com.ixtevik.curriculo.AppHost
import com.ixtevik.curriculo.R
import com.ixtevik.curriculo.ui.resume.create.xp.EditorHost.confirm
import com.ixtevik.curriculo.ui.resume.create.xp.EditorHost.finish
import com.ixtevik.curriculo.ui.resume.create.xp.EditorHost.form
import com.ixtevik.curriculo.ui.resume.create.xp.EditorHost.hub
import com.ixtevik.curriculo.ui.resume.create.xp.EditorHost.openEditor
import com.ixtevik.curriculo.ui.resume.create.xp.EditorHost.pickLevel
import com.ixtevik.curriculo.ui.resume.create.xp.EditorHost.rowOption
import com.ixtevik.curriculo.ui.resume.create.xp.EditorHost.rows
import com.ixtevik.curriculo.ui.resume.create.xp.EditorHost.stored
import com.ixtevik.curriculo.ui.resume.create.xp.EditorHost.waitFor
import com.ixtevik.curriculo.ui.resume.create.xp.languages.LanguageExperienceActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Languages added, listed with their levels, edited, deleted and stored, from the create screen's row. */
@RunWith(RobolectricTestRunner::class)
class LanguageExperienceActivityTest {
    @After
    fun stop() {
        AppHost.stop()
    }

    /**
     * Opens a new form from the add button, types the name, picks the level from the form card's
     * menu, and goes forward so the entry is listed.
     */
    private fun LanguageExperienceActivity.add(name: String, level: String) {
        binding.addLanguageEmpty.performClick()
        EditorHost.idle()
        val form = form()
        form.findViewById<android.widget.EditText>(R.id.nameField).setText(name)
        pickLevel(form.findViewById(R.id.cardView), level)
        binding.goForward.performClick()
        EditorHost.idle()
    }

    @Test
    fun languagesAreAddedEditedDeletedAndStored() {
        val hub = hub()
        val (editor, started) = openEditor(hub, hub.binding.languageSection, LanguageExperienceActivity::class.java)
        // A new resume opens the editor on its empty state, with the empty-state add button
        // showing.
        assertEquals(View.VISIBLE, editor.binding.addLanguageEmpty.visibility)

        // A level without a name can't be saved.
        editor.binding.addLanguageEmpty.performClick()
        EditorHost.idle()
        val form = editor.form()
        pickLevel(form.findViewById(R.id.cardView), "Fluente")
        assertFalse(editor.binding.goForward.isEnabled)
        form.findViewById<android.widget.EditText>(R.id.nameField).setText("Inglês")
        assertTrue(editor.binding.goForward.isEnabled)
        // Going forward lists Inglês as the first entry, with the level picked before the name was
        // typed.
        editor.binding.goForward.performClick()
        EditorHost.idle()

        editor.add("Espanhol", "Básico")
        assertEquals(listOf("Inglês: Fluente", "Espanhol: Básico"), rows(editor.binding.recyclerView))

        // Editar on the Espanhol row opens the form filled in, showing the current level in its
        // title text.
        rowOption(editor, editor.binding.recyclerView, "Espanhol", "Editar")
        val editForm = editor.form()
        assertEquals("Básico", editForm.findViewById<android.widget.TextView>(R.id.titleText).text.toString())
        pickLevel(editForm.findViewById(R.id.cardView), "Intermediário")
        editor.binding.goForward.performClick()
        EditorHost.idle()
        // The list updates asynchronously, so its rows are polled until the new level shows.
        assertEquals(listOf("Inglês: Fluente", "Espanhol: Intermediário"), waitFor { rows(editor.binding.recyclerView).takeIf { "Espanhol: Intermediário" in it } })

        // Deleting needs a second Excluir in the prompt; the rows are then polled until only one
        // is left.
        rowOption(editor, editor.binding.recyclerView, "Inglês", "Excluir")
        confirm(editor, "Excluir")
        assertEquals(listOf("Espanhol: Intermediário"), waitFor { rows(editor.binding.recyclerView).takeIf { it.size == 1 } })

        // finish ends the editor and parcels its result back to the hub, which stores the resume.
        finish(hub, editor, started)
        val saved = waitFor { stored().singleOrNull()?.takeIf { it.languageXPS.size == 1 } }
        assertEquals("Espanhol", saved.languageXPS.single().language)
        // The remaining language is stored as Espanhol with level code 1, the code that
        // Intermediário is saved under here.
        assertEquals(1, saved.languageXPS.single().languageLevel)

        // Reopened, the stored resume lists its language.
        val reopened = hub(saved)
        val (again, _) = openEditor(reopened, reopened.binding.languageSection, LanguageExperienceActivity::class.java)
        // Read back from the stored code, the level shows again as Intermediário.
        assertEquals(listOf("Espanhol: Intermediário"), rows(again.binding.recyclerView))
    }
}
