/*
 * Drives the resume hub activity under Robolectric against the app's own Koin start-up and resume
 * DAO. It checks the title for new and existing resumes, saving on preview, loading a stored
 * photo, picking and removing a gallery photo, deleting the resume, starting a section editor, and
 * showing coach marks while notifications are off. Every test builds the hub through open, which
 * starts the app host, sets the notification state and idles the main looper. storedResume starts
 * the host first, inserts and reads back a resume, then stops Koin so that open can start it
 * again; AppHost.stop ends each test.
 */
package com.ixtevik.curriculo.ui.resume.create

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.ixtevik.curriculo.AppHost
import com.ixtevik.curriculo.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.PersonalInfo
import unnamed.Resume
import unnamed.ResumeDao
import unnamed.ResumeDatabaseProvider
import unnamed.toEntity
import unnamed.toResume
import java.io.File
import java.time.Duration

/** The resume hub, started as the home screen starts it, over the app's own start-up and database. */
@RunWith(RobolectricTestRunner::class)
class CreateResumeActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun stop() {
        AppHost.stop()
    }

    /**
     * Resolved through Koin's global context on each access rather than once, so it always uses
     * the container that is current after storedResume has stopped Koin and open has started it
     * again.
     */
    private val dao get() = GlobalContext.get().get<ResumeDao>()

    /**
     * Blocks the test thread until the suspend read returns, then maps every stored entity back to
     * a Resume.
     */
    private fun stored(): List<Resume> = runBlocking { dao.getAll().map { it.toResume() } }

    /**
     * Uses the app host's default timeout; the block signals that it is not ready yet by returning
     * null.
     */
    private fun <T> waitFor(value: () -> T?): T = AppHost.waitFor(value = value)

    private fun open(resume: Resume? = null, notificationsEnabled: Boolean = true): CreateResumeActivity {
        AppHost.start()
        // Set before the activity is built, so the state is already in place while the hub is
        // created; the coach-mark test opens with notifications off.
        shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).setNotificationsEnabled(notificationsEnabled)
        // This extra is sent the way the home screen sends it. The resume extra is added only when
        // one is given, so open() with no argument opens a new resume under the new_resume title.
        val intent = Intent(app, CreateResumeActivity::class.java).putExtra("already have resumes", true)
        resume?.let { intent.putExtra("resume", it) }
        val activity = AppHost.build(CreateResumeActivity::class.java, intent).setup().get()
        // Runs the main-looper work posted during setup, so the screen has settled before the test
        // reads it.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /** A resume stored the way the home list hands it over: read back from the database. */
    private fun storedResume(resume: Resume): Resume {
        AppHost.start()
        runBlocking { dao.insert(resume.toEntity()) }
        // single() requires this to be the only stored resume. Reading it back gives the resume
        // the id it was stored under, as the home list would pass it.
        val saved = stored().single()
        // Koin is stopped here so that the following open can run AppHost.start again.
        stopKoin()
        return saved
    }

    /**
     * Copies a bundled drawable resource's raw bytes into files/photos under the given name,
     * creating the folder first, so the file has non-empty content.
     */
    private fun photo(name: String) = File(File(app.filesDir, "photos").apply { mkdirs() }, name).apply {
        writeBytes(app.resources.openRawResource(R.drawable.ic_photos).readBytes())
    }

    /**
     * Searches depth-first for the first TextView whose text equals the given string, and returns
     * null when none matches.
     */
    private fun View.withText(text: String): View? = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
        else -> null
    }

    private fun clickInDialog(activity: CreateResumeActivity, tag: String, text: String) {
        // The dialog is looked up by the tag the hub shows it under: sheet for the photo options,
        // prompt for the delete confirmation.
        val sheet = activity.supportFragmentManager.findFragmentByTag(tag)!!
        var view = sheet.requireView().withText(text)!!
        // The matched text can sit inside a clickable row, so the walk climbs parents until it
        // reaches a view with a click listener.
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun newResumeIsSavedWhenPreviewedAndListed() {
        val activity = open()
        assertEquals(activity.getString(R.string.new_resume), activity.supportActionBar!!.title)
        assertTrue(stored().isEmpty())

        activity.binding.previewButton.performClick()

        val preview = waitFor { shadowOf(activity).nextStartedActivity }
        assertEquals("com.ixtevik.curriculo.ui.resume.view.PreviewResumeActivity", preview.component!!.className)
        val saved = stored().single()
        // The extra's roomId matches the stored one, which shows that the preview is handed the
        // saved resume and not an unsaved draft.
        assertEquals(saved.roomId, (preview.getParcelableExtra<Resume>("resume"))!!.roomId)
    }

    @Test
    fun existingResumeOpensWithItsDataAndPhoto() {
        val photo = photo("Abc.png")
        val resume = storedResume(Resume(resumePhotoPath = photo.path, personalInfo = PersonalInfo(fullName = "Ana Souza")))
        val activity = open(resume)

        assertEquals(activity.getString(R.string.edit_resume), activity.supportActionBar!!.title)
        assertEquals("Ana Souza", activity.resume!!.name)
        // Drawables are compared by constant state, so the wait ends only once the photo view
        // shows something other than the camera placeholder.
        val placeholder = activity.getDrawable(R.drawable.ic_camera_light)!!.constantState
        waitFor { activity.binding.resumePhoto.drawable?.takeIf { it.constantState != placeholder } }
    }

    @Test
    fun galleryImageBecomesThePhotoAndRemoveClearsIt() {
        val activity = open(storedResume(Resume()))
        activity.binding.photoFab.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        clickInDialog(activity, "sheet", activity.getString(R.string.from_gallery))
        val gallery = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.action)
        // The gallery pick must go out with request code 154, and the result below is replayed
        // against that same request.
        assertEquals(154, gallery.requestCode)

        // Returns a file URI for a freshly written copy of the bundled drawable, as the gallery
        // app's result.
        shadowOf(activity).receiveResult(gallery.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo("picked.png"))))
        // The path is saved asynchronously, so the database is polled until a non-empty photo path
        // appears. That file must sit in files/photos and have content.
        val path = waitFor { stored().single().resumePhotoPath.takeIf { it.isNotEmpty() } }
        assertEquals(File(app.filesDir, "photos").path, File(path).parent)
        assertTrue(File(path).length() > 0)

        activity.binding.photoFab.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        clickInDialog(activity, "sheet", activity.getString(R.string.remove_photo))
        // Removing the photo clears the stored path, and the file that path named is deleted as
        // well.
        waitFor { stored().single().resumePhotoPath.takeIf { it.isEmpty() } }
        assertFalse(File(path).exists())
    }

    @Test
    fun deleteRemovesTheResumeAndCloses() {
        val activity = open(storedResume(Resume(personalInfo = PersonalInfo(fullName = "Ana Souza"))))
        shadowOf(activity).clickMenuItem(R.id.deleteResume)
        shadowOf(Looper.getMainLooper()).idle()
        clickInDialog(activity, "prompt", activity.getString(R.string.delete))

        // The hub is already finishing right after the confirmation, while the deletion itself is
        // polled for until the database is empty.
        assertTrue(activity.isFinishing)
        waitFor { stored().takeIf { it.isEmpty() } }
    }

    @Test
    fun sectionRowStartsItsEditor() {
        val activity = open()
        activity.binding.skillsSection.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // Robolectric records the started activity instead of launching it. The skills row must
        // ask for its editor with request code 31 and pass the resume along.
        val editor = shadowOf(activity).nextStartedActivityForResult
        assertEquals("com.ixtevik.curriculo.ui.resume.create.xp.skills.SkillExperienceActivity", editor.intent.component!!.className)
        assertEquals(31, editor.requestCode)
        assertTrue(editor.intent.hasExtra("resume"))
    }

    /**
     * Collects the text of this semantics node and then of all its descendants, in depth-first
     * order.
     */
    private fun SemanticsNode.texts(): List<String> =
        config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + children.flatMap { it.texts() }

    @Test
    fun coachMarksShowWhileNotificationsAreOff() {
        val activity = open(notificationsEnabled = false)
        // The coach marks container hosts a Compose view as its first child. Its semantics tree is
        // polled until composition has produced some text.
        val root = activity.binding.coachmarks.getChildAt(0) as RootForTest
        val texts = waitFor { root.semanticsOwner.unmergedRootSemanticsNode.texts().takeIf { it.isNotEmpty() } }
        assertTrue(activity.getString(R.string.create_resume_notification_dialog_title) in texts)
    }
}
