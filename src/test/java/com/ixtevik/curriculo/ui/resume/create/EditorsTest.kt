/*
 * Exercises the personal information and objective editors as the hub opens them through
 * EditorHost. It covers typing into the forms, the date and phone masks, the validation that gates
 * the save button, the prompt on leaving with changes, the notification permission prompt, and
 * results flowing back into the hub and the database. Each test opens the hub, starts an editor
 * from a section row with openEditor, and, where a result is expected, replays it into the hub
 * with answer before checking both the hub's resume and the stored copy.
 */
package com.ixtevik.curriculo.ui.resume.create

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import com.ixtevik.curriculo.AppHost
import com.ixtevik.curriculo.AppHost.withText
import com.ixtevik.curriculo.R
import com.ixtevik.curriculo.ui.resume.create.xp.EditorHost.hub
import com.ixtevik.curriculo.ui.resume.create.xp.EditorHost.openEditor
import com.ixtevik.curriculo.ui.resume.create.xp.EditorHost.stored
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The personal information and objective editors, opened from the create screen and answering it. */
@RunWith(RobolectricTestRunner::class)
class EditorsTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun stop() {
        AppHost.stop()
    }

    /**
     * Advances the main looper's clock by ms and runs the tasks that fall due; with 0 it runs only
     * what is already due.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun <T> waitFor(value: () -> T?): T = AppHost.waitFor(value = value)

    /** Hands the editor's result back to the create screen. */
    private fun answer(create: CreateResumeActivity, editor: Activity) {
        val result = shadowOf(editor)
        // The editor must have finished with RESULT_OK. The intent passed to receiveResult only
        // names the editor's class.
        assertTrue(editor.isFinishing)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        shadowOf(create).receiveResult(Intent(create, editor.javaClass), result.resultCode, result.resultIntent)
        idle()
    }

    private fun personalInfo(notificationsEnabled: Boolean = true): Pair<CreateResumeActivity, PersonalInfoActivity> {
        val create = hub(notificationsEnabled = notificationsEnabled)
        // openEditor returns the editor with the intent that started it; only the editor is kept
        // here.
        return create to openEditor(create, create.binding.personalInfoSection, PersonalInfoActivity::class.java).first
    }

    /**
     * Every field is rewritten on each call, with defaults for all but the ones named. This lets
     * each validation step below change exactly one thing.
     */
    private fun PersonalInfoActivity.fill(name: String = "Ana Souza", email: String = "ana@exemplo.com", birthDate: String = "") {
        binding.fullName.setText(name)
        binding.address.setText("Rua das Flores, 10")
        binding.phoneNumber.setText("11987654321")
        binding.email.setText(email)
        binding.birthDate.setText(birthDate)
        // Advances 450 ms so that delayed main-looper work caused by the text changes runs before
        // the form is read.
        idle(450)
    }

    @Test
    fun personalInfoReachesTheResume() {
        val (create, editor) = personalInfo()
        // Raw digits are typed, and the masks turn 05031990 into 05/03/1990 and 11987654321 into
        // (11) 98765-4321.
        editor.fill(birthDate = "05031990")
        assertEquals("05/03/1990", editor.binding.birthDate.text.toString())
        assertEquals("(11) 98765-4321", editor.binding.phoneNumber.text.toString())

        editor.binding.maritalStatusCard.performClick()
        idle()
        // The marital status menu is a popup RecyclerView. Measuring it with unspecified specs and
        // laying it out makes it create its rows, so one can be found by its text.
        val list = shadowOf(app).latestPopupWindow.contentView as RecyclerView
        list.measure(0, 0)
        list.layout(0, 0, 600, 2000)
        // The matched view is the row's text; the click goes to its parent, which is taken as the
        // row.
        list.withText(editor.getString(R.string.f_married))!!.let { (it.parent as View).performClick() }
        idle(450)
        assertEquals(editor.getString(R.string.f_married), editor.binding.maritalStatus.text.toString())

        assertTrue(editor.binding.saveButton.isEnabled)
        editor.binding.saveButton.performClick()
        answer(create, editor)

        val info = create.resume!!.personalInfo!!
        assertEquals("Ana Souza", info.fullName)
        assertEquals("ana@exemplo.com", info.email)
        // Choosing f_married is stored as 4, the CNH category that was never picked stays -1, and
        // the stored birth date formats back to the typed date.
        assertEquals(4, info.maritalStatus)
        assertEquals(-1, info.cnhCategory)
        assertEquals("05/03/1990", unnamed.BirthDateMaskWatcher.format(info.birthDay!!))
        // The hub saves asynchronously, so the database is polled until a resume with the name
        // appears.
        assertEquals("Ana Souza", waitFor { stored().singleOrNull()?.personalInfo?.fullName })
    }

    @Test
    fun personalInfoSaveWaitsForAValidForm() {
        val (_, editor) = personalInfo()
        val save = editor.binding.saveButton

        // Each step isolates one problem: the name Ana alone, then the email ana@, then 31/12/9999
        // with invalid_date_pattern, then 31/02/1990, a date that does not exist; save stays
        // disabled through all of them.
        editor.fill(name = "Ana")
        assertFalse(save.isEnabled)
        editor.fill(email = "ana@")
        assertFalse(save.isEnabled)
        assertEquals(editor.getString(R.string.invalid_email), editor.binding.emailField.error)
        editor.fill(birthDate = "31129999")
        assertFalse(save.isEnabled)
        assertEquals(editor.getString(R.string.invalid_date_pattern), editor.binding.birthDateInput.error)
        editor.fill(birthDate = "31021990")
        assertFalse(save.isEnabled)

        // With every default the form is valid again, save is enabled, and both error messages are
        // cleared.
        editor.fill()
        assertTrue(save.isEnabled)
        assertNull(editor.binding.emailField.error)
        assertNull(editor.binding.birthDateInput.error)
    }

    @Test
    fun leavingWithChangesAsksFirst() {
        val (_, editor) = personalInfo()
        // A changed field makes back show the prompt. Choosing go_back dismisses it and leaves the
        // editor open.
        editor.binding.fullName.setText("Ana Souza")
        editor.onBackPressed()
        idle()
        val sheet = editor.supportFragmentManager.findFragmentByTag("prompt")!!
        sheet.requireView().withText(editor.getString(R.string.go_back))!!.performClick()
        idle()
        assertFalse(editor.isFinishing)

        editor.onBackPressed()
        idle()
        // Choosing exit finishes the editor with RESULT_CANCELED, so the hub gets no changes back.
        editor.supportFragmentManager.findFragmentByTag("prompt")!!.requireView()
            .withText(editor.getString(R.string.exit))!!.performClick()
        idle()
        assertTrue(editor.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(editor).resultCode)
    }

    /**
     * Flattens the semantics tree into a list, with this node first and its descendants after it,
     * depth-first.
     */
    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    @Test
    fun notificationPromptAsksForThePermission() {
        val (_, editor) = personalInfo(notificationsEnabled = false)
        // The prompt is a Compose view inside dialogContent. The wait lasts until its tree holds
        // more than the bare root, which means the prompt has composed.
        val root = editor.binding.dialogContent.getChildAt(0) as RootForTest
        val nodes = waitFor { root.semanticsOwner.unmergedRootSemanticsNode.all().takeIf { it.size > 1 } }
        val texts = nodes.flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { text -> text.text } }
        assertTrue(editor.getString(R.string.create_resume_notification_dialog_title) in texts)

        // Taking the last match in the depth-first list picks the innermost clickable node
        // carrying the continue label, not a clickable ancestor that also contains it.
        val proceed = nodes.last { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null &&
                node.all().any { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == editor.getString(R.string.notification_dialog_continue) } == true }
        }
        // The node's semantics click action is invoked directly instead of going through a touch
        // event.
        proceed.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
        // Continuing requests exactly POST_NOTIFICATIONS, after which the prompt's tree shrinks
        // back to the root node alone.
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), shadowOf(editor).lastRequestedPermission.requestedPermissions.toList())
        waitFor { root.semanticsOwner.unmergedRootSemanticsNode.all().takeIf { it.size == 1 } }
    }

    @Test
    fun objectiveReachesTheResume() {
        val create = hub()
        val (editor, _) = openEditor(create, create.binding.objectiveSection, ObjectivesActivity::class.java)
        // Save starts disabled on an empty objective form; it is clicked only after both fields
        // are filled.
        assertFalse(editor.binding.saveButton.isEnabled)

        editor.binding.role.setText("Analista de dados")
        editor.binding.professionalResume.setText("Cinco anos com relatórios e SQL.")
        editor.binding.saveButton.performClick()
        answer(create, editor)

        // The role is checked on the hub's resume right away, while the professional summary is
        // read from the stored objective once the asynchronous save lands.
        assertEquals("Analista de dados", create.resume!!.role)
        val objective = waitFor { stored().singleOrNull()?.objective }
        assertEquals("Cinco anos com relatórios e SQL.", objective.professionalResume)
    }
}
