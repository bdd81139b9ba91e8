/*
 * Checks that, with notifications off, the languages and skills editors each open behind a visible
 * prompt container, and that the container is hidden once the prompt's continue button is pressed.
 * One hub opened with notifications disabled starts both editors in turn, and answerPrompt handles
 * each one.
 */
package com.ixtevik.curriculo.ui.resume.create.xp

import android.view.View
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.ixtevik.curriculo.AppHost
import com.ixtevik.curriculo.R
import com.ixtevik.curriculo.ui.resume.create.xp.EditorHost.hub
import com.ixtevik.curriculo.ui.resume.create.xp.EditorHost.idle
import com.ixtevik.curriculo.ui.resume.create.xp.EditorHost.openEditor
import com.ixtevik.curriculo.ui.resume.create.xp.EditorHost.waitFor
import com.ixtevik.curriculo.ui.resume.create.xp.languages.LanguageExperienceActivity
import com.ixtevik.curriculo.ui.resume.create.xp.skills.SkillExperienceActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** In the language and skills editors, the prompt covers the screen while notifications are off, until it is answered. */
@RunWith(RobolectricTestRunner::class)
class LanguageSkillPromptTest {
    @After
    fun stop() = AppHost.stop()

    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    /**
     * The container must be visible at first. After waiting for the Compose prompt to compose,
     * this clicks the innermost clickable node carrying the continue label, then polls until the
     * container is GONE.
     */
    private fun answerPrompt(container: View, content: ComposeView) {
        assertEquals(View.VISIBLE, container.visibility)
        val root = content.getChildAt(0) as RootForTest
        // A tree holding more than the root node means the prompt's content has composed.
        val nodes = waitFor { root.semanticsOwner.unmergedRootSemanticsNode.all().takeIf { it.size > 1 } }
        val proceed = nodes.last { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null &&
                node.all().any { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == content.context.getString(R.string.notification_dialog_continue) } == true }
        }
        proceed.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
        waitFor { container.takeIf { it.visibility == View.GONE } }
    }

    @Test
    fun promptCoversBothEditorsUntilAnswered() {
        // Both editors come from the same hub, so each must show its own prompt, and answering the
        // first does not clear the second.
        val hub = hub(notificationsEnabled = false)
        val (languages, _) = openEditor(hub, hub.binding.languageSection, LanguageExperienceActivity::class.java)
        answerPrompt(languages.binding.notificationDialogContainer, languages.binding.dialogContent)
        val (skills, _) = openEditor(hub, hub.binding.skillsSection, SkillExperienceActivity::class.java)
        answerPrompt(skills.binding.notificationDialogContainer, skills.binding.dialogContent)
    }
}
