/*
 * Drives the custom-section flows under Robolectric through real activities started from the
 * resume hub, with the ResumeDao from the global Koin context as the store every assertion reads
 * back. Each test inserts one resume with openCreate and clicks through the hub to the customize
 * or editor screen. follow then builds the activity the hub recorded as started, and receiveResult
 * hands the child's result back to the hub by hand. Every click is followed by idle or waitFor, so
 * that work posted to the main looper has run before views, navigation or the database are
 * checked. AppHost.stop runs after each test.
 */
package com.ixtevik.curriculo.ui.resume.custom

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView
import androidx.navigation.fragment.NavHostFragment
import com.google.android.gms.ads.AdActivity
import com.ixtevik.curriculo.AppHost
import com.ixtevik.curriculo.AppHost.clickText
import com.ixtevik.curriculo.R
import com.ixtevik.curriculo.ui.resume.create.CreateResumeActivity
import com.ixtevik.curriculo.ui.resume.create.xp.custom.CustomExperienceActivity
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
import org.robolectric.android.controller.ActivityController
import unnamed.CustomSection
import unnamed.Experience
import unnamed.Resume
import unnamed.ResumeDao
import unnamed.toEntity
import unnamed.toResume
import java.time.Duration

/** Custom sections, reached from the resume hub as the app reaches them, over the app's own database. */
@RunWith(RobolectricTestRunner::class)
class CustomSectionsTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun stop() = AppHost.stop()

    /**
     * A getter, so the lookup happens at each use, after openCreate has called AppHost.start, and
     * not when the test instance is built.
     */
    private val dao get() = GlobalContext.get().get<ResumeDao>()

    /**
     * single() throws on zero rows or on more than one, so each test inserts exactly once, through
     * openCreate, and later saves must keep it at one row.
     */
    private fun stored(): Resume = runBlocking { dao.getAll().single().toResume() }

    /**
     * Advances the main looper's clock by millis and runs whatever falls due. Tests pass 200 or
     * 3500 where a screen needs longer than the default 50 ms before the next step.
     */
    private fun idle(millis: Long = 50) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /**
     * Polls until value returns non-null and returns that value. Callers turn a Boolean into null
     * with takeIf, so false keeps waiting.
     */
    private fun <T> waitFor(value: () -> T?): T = AppHost.waitFor(value = value)

    /** The hub, opened on a resume read back from the database as the home list hands it over. */
    private fun openCreate(resume: Resume): CreateResumeActivity {
        AppHost.start()
        runBlocking { dao.insert(resume.toEntity()) }
        // The extra is the resume read back by stored(), not the argument, so the hub holds the
        // row's values as they were assigned on insert.
        val intent = Intent(app, CreateResumeActivity::class.java).putExtra("resume", stored())
        // setup() moves the controller through create, start and resume. idle() then lets posted
        // work settle before callers read the binding.
        return AppHost.build(CreateResumeActivity::class.java, intent).setup().get().also { idle() }
    }

    /** Starts what [from] started for a result, checking its class and request code. */
    private fun <T : Activity> follow(from: Activity, type: Class<T>, request: Int): Pair<ActivityController<T>, Intent> {
        // nextStartedActivityForResult consumes the oldest recorded start-for-result, so each
        // follow uses up one start. If none was recorded it is null, and the next line fails.
        val started = shadowOf(from).nextStartedActivityForResult
        assertEquals(type.name, started.intent.component!!.className)
        assertEquals(request, started.requestCode)
        // The intent is returned as well, because the parent's receiveResult matches a result to
        // its request by this intent.
        return AppHost.build(type, started.intent).setup() to started.intent
    }

    private fun <T : View> FragmentActivity.view(id: Int): T = findViewById(id)

    private fun clickInDialog(activity: FragmentActivity, tag: String, text: String) {
        // The !! fails the test when no fragment carries tag. The fragment's root view is searched
        // for text.
        activity.supportFragmentManager.findFragmentByTag(tag)!!.requireView().clickText(text)
        idle()
    }

    /**
     * The cast fails if the container is empty or holds another fragment type.
     */
    private fun navHost(activity: FragmentActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.customizeNavHost) as NavHostFragment

    /** Turning sections on and off returns the resume under 420; the hub shows the sections that are on. */
    @Test
    fun sectionsTurnedOnAndOffAreSavedAndShownOnTheHub() {
        // Only courses start enabled, so the hub begins with courses shown and languages hidden.
        val create = openCreate(Resume(courseEnabled = true))
        assertEquals(View.GONE, create.binding.languageSection.visibility)
        assertEquals(View.VISIBLE, create.binding.coursesSection.visibility)

        create.binding.addCustomSection.performClick()
        // 420 is the request code under which the hub starts the customize screen.
        val (customize, started) = follow(create, CustomizeSectionsActivity::class.java, 420)
        val screen = customize.get()
        idle(200)
        // Each click flips one switch: languages and skills go from off to on, and courses from on
        // to off. References is never touched, so it stays hidden.
        screen.view<View>(R.id.languageSwitch).performClick()
        screen.view<View>(R.id.skillSwitch).performClick()
        screen.view<View>(R.id.courseSwitch).performClick()
        screen.onBackPressed()
        // Back is what sets the result, so the test waits for finishing before reading resultCode.
        waitFor { screen.isFinishing.takeIf { it } }

        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        // The child's result is not delivered on its own. It is passed to the hub with the request
        // intent that follow returned.
        shadowOf(create).receiveResult(started, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        idle()
        with(create.binding) {
            assertEquals(View.VISIBLE, languageSection.visibility)
            assertEquals(View.VISIBLE, skillsSection.visibility)
            assertEquals(View.GONE, coursesSection.visibility)
            assertEquals(View.GONE, referencesSection.visibility)
        }
        // The database write may land after the hub updates, so this polls until languageEnabled
        // is true and then checks the other two flags on that same read.
        val saved = waitFor { stored().takeIf { it.languageEnabled } }
        assertTrue(saved.skillEnabled)
        assertFalse(saved.courseEnabled)
    }

    /** From the new-section card through the stand-in rewarded ad to the unlocked screen. */
    private fun unlockNewSection(customize: ActivityController<CustomizeSectionsActivity>): NavController {
        val screen = customize.get()
        val nav = navHost(screen).navController
        screen.view<View>(R.id.cardNewSection).performClick()
        idle()
        // The card does not unlock anything directly: it first navigates to the watch-ad
        // destination.
        assertEquals(R.id.watchAdNewSectionFragment, nav.currentDestination!!.id)

        screen.view<View>(R.id.btNewSectionWatchAd).performClick()
        // idle(3500) advances the clock far enough for the ad activity's start to be recorded, and
        // it is read on the next line.
        idle(3500)
        val ad = shadowOf(screen).nextStartedActivity
        assertEquals(AdActivity::class.java.name, ad.component!!.className)
        // The customize screen is paused and stopped while the ad activity is built, finished and
        // destroyed. Only after restart and resume is the unlocked destination expected.
        customize.pause().stop()
        AppHost.build(AdActivity::class.java, ad).setup().apply { get().finish() }.pause().stop().destroy()
        customize.restart().resume()
        idle()
        assertEquals(R.id.newSectionUnlockedFragment, nav.currentDestination!!.id)
        return nav
    }

    /**
     * The new-section card: the stand-in rewarded ad unlocks a section, leaving before it is named
     * asks first, a blank name is refused, and the named section reaches the hub through its editor.
     */
    @Test
    fun sectionUnlockedByTheRewardedAdIsNamedAndReachesTheHub() {
        val create = openCreate(Resume())
        create.binding.addCustomSection.performClick()
        val (customize, started) = follow(create, CustomizeSectionsActivity::class.java, 420)
        val screen = customize.get()
        val nav = unlockNewSection(customize)

        // Back while the section is unlocked but unnamed does not finish the screen. It navigates
        // to a warning.
        screen.onBackPressed()
        idle()
        assertEquals(R.id.leaveWithoutNamingCustomSectionFragment, nav.currentDestination!!.id)
        // The warning is the newest fragment in the host's child manager, so last() finds it.
        val warning = navHost(screen).childFragmentManager.fragments.last()
        warning.requireView().findViewById<View>(R.id.btGoBack).performClick()
        idle()
        assertEquals(R.id.newSectionUnlockedFragment, nav.currentDestination!!.id)
        assertFalse(screen.isFinishing)

        screen.view<View>(R.id.btStartRewardedSection).performClick()
        idle()
        val name = screen.view<TextView>(R.id.nameInputText)
        val next = screen.view<View>(R.id.btNext)
        // A name made only of spaces keeps Next disabled. Any non-blank name enables it.
        name.text = "   "
        assertFalse(next.isEnabled)
        name.text = "Voluntariado"
        assertTrue(next.isEnabled)
        next.performClick()
        idle()

        // Next finishes the customize screen and starts the editor instead of setting a result
        // itself.
        assertTrue(screen.isFinishing)
        val editorIntent = shadowOf(screen).nextStartedActivity
        assertEquals(CustomExperienceActivity::class.java.name, editorIntent.component!!.className)
        // With FLAG_ACTIVITY_FORWARD_RESULT the editor's result goes to whoever started the
        // customize screen. That is the hub under 420, which is why the hub later receives the
        // editor's result with the customize screen's request intent.
        assertTrue(editorIntent.flags and Intent.FLAG_ACTIVITY_FORWARD_RESULT != 0)
        val section = editorIntent.getParcelableExtra<CustomSection>("extra_section_id")!!
        // The new section gets id 1 because the resume starts with no custom sections.
        assertEquals(CustomSection(1, "Voluntariado"), section)
        assertEquals(listOf(section), editorIntent.getParcelableExtra<Resume>("resume")!!.customXPS)

        // The editor's result goes to the hub's 420, forwarded past the finished customize screen.
        val editor = AppHost.build(CustomExperienceActivity::class.java, editorIntent).setup().get()
        editor.onBackPressed()
        waitFor { editor.isFinishing.takeIf { it } }
        shadowOf(create).receiveResult(started, shadowOf(editor).resultCode, shadowOf(editor).resultIntent)
        idle()
        assertEquals(listOf("Voluntariado"), stored().customXPS.map { it.name })
        assertEquals(1, create.binding.customSectionsList.adapter!!.itemCount)
    }

    /**
     * Leaving untouched gives no result; switching a custom section off counts as a change; a new
     * section takes the id after the highest; leaving it unnamed closes the screen without a result.
     */
    @Test
    fun customizeScreenSavesOnlyChangesAndNumbersNewSections() {
        // Ids 3 and 1 are out of order. A new section must get 4, one past the highest, not one
        // past the count (2) or past the last id (1).
        val create = openCreate(Resume(customXPS = mutableListOf(CustomSection(3, "Prêmios"), CustomSection(1, "Projetos"))))
        create.binding.addCustomSection.performClick()
        var screen = follow(create, CustomizeSectionsActivity::class.java, 420).first.get()
        idle(200)
        // Nothing was toggled, so back finishes at once with RESULT_CANCELED. No waitFor is
        // needed.
        screen.onBackPressed()
        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).resultCode)

        create.binding.addCustomSection.performClick()
        screen = follow(create, CustomizeSectionsActivity::class.java, 420).first.get()
        idle(200)
        // Clicking the first row switches off the section stored first, the one with id 3.
        screen.view<RecyclerView>(R.id.rvCustomSections).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        screen.onBackPressed()
        waitFor { screen.isFinishing.takeIf { it } }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        // Polls until the first section reads disabled, then expects the second to be still
        // enabled. Switching a section off counts as a change, hence RESULT_OK.
        assertEquals(listOf(false, true), waitFor { stored().customXPS.map { it.enabled }.takeIf { !it[0] } })

        create.binding.addCustomSection.performClick()
        val customize = follow(create, CustomizeSectionsActivity::class.java, 420).first
        screen = customize.get()
        unlockNewSection(customize)
        screen.view<View>(R.id.btStartRewardedSection).performClick()
        idle()
        screen.view<TextView>(R.id.nameInputText).text = "Cursos livres"
        screen.view<View>(R.id.btNext).performClick()
        idle()
        // 4 is the highest existing id, 3, plus 1.
        assertEquals(4, shadowOf(screen).nextStartedActivity.getParcelableExtra<CustomSection>("extra_section_id")!!.id)

        // This opens a fresh customize screen from the same hub, since Next finished the previous
        // one.
        create.binding.addCustomSection.performClick()
        val again = follow(create, CustomizeSectionsActivity::class.java, 420).first
        screen = again.get()
        unlockNewSection(again)
        screen.onBackPressed()
        idle()
        // Leave on the warning closes the screen without naming the section.
        navHost(screen).childFragmentManager.fragments.last().requireView().findViewById<View>(R.id.btLeave).performClick()
        idle()
        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).resultCode)
    }

    /**
     * Used both for a new entry and for an edit, so the caller must already have the form open.
     * Save must be enabled once both fields are set.
     */
    private fun CustomExperienceActivity.fillIn(name: String, description: String) {
        view<TextView>(R.id.nameInput).text = name
        view<TextView>(R.id.descriptionInput).text = description
        assertTrue(binding.saveButton.isEnabled)
        binding.saveButton.performClick()
        idle()
    }

    /**
     * option is a string resource, resolved with getString so that it matches the label shown in
     * the sheet.
     */
    private fun CustomExperienceActivity.openOptions(row: Int, option: Int) {
        binding.experiencesList.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<View>(R.id.xpOptions).performClick()
        idle()
        clickInDialog(this, "sheet", getString(option))
    }

    /**
     * A custom section's row opens its entries: two are added and saved, then one edited (after an
     * edit that is cancelled and discarded) and one deleted.
     */
    @Test
    fun entriesOfACustomSectionAreAddedEditedAndDeleted() {
        val create = openCreate(Resume(customXPS = mutableListOf(CustomSection(1, "Voluntariado"))))

        create.binding.customSectionsList.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // A section row on the hub starts the editor under request code 31, not 420. var is used
        // so that a second visit can reuse the names.
        var (controller, started) = follow(create, CustomExperienceActivity::class.java, 31)
        var editor = controller.get()
        assertEquals("Voluntariado", editor.supportActionBar!!.title)
        editor.binding.addExperienceButton.performClick()
        idle()
        // Save is disabled until the form is filled.
        assertFalse(editor.binding.saveButton.isEnabled)
        editor.fillIn("Cruz Vermelha", "Triagem de doações")
        // addMoreButton opens the form again for the second entry.
        editor.binding.addMoreButton.performClick()
        idle()
        editor.fillIn("Escola Aberta", "Aulas de reforço")
        assertEquals(2, editor.binding.experiencesList.adapter!!.itemCount)
        editor.onBackPressed()
        waitFor { editor.isFinishing.takeIf { it } }

        assertEquals("CustomExperienceActivity", shadowOf(editor).resultIntent.getStringExtra("component"))
        shadowOf(create).receiveResult(started, shadowOf(editor).resultCode, shadowOf(editor).resultIntent)
        idle()
        // Both entries are stored in the order they were added.
        assertEquals(listOf("Cruz Vermelha", "Escola Aberta"), stored().customXPS.single().exp.map { it.customName })

        create.binding.customSectionsList.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // A destructuring declaration cannot be reassigned as a whole, so each part is set from
        // the pair.
        follow(create, CustomExperienceActivity::class.java, 31).let { controller = it.first; started = it.second }
        editor = controller.get()
        idle()
        editor.openOptions(0, R.string.edit)
        assertEquals("Cruz Vermelha", editor.view<TextView>(R.id.nameInput).text.toString())
        // A typed change followed by cancel must leave the entry as it was. This is checked on the
        // editor's in-memory section, not in the database.
        editor.view<TextView>(R.id.nameInput).text = "Descartado"
        editor.binding.cancelButton.performClick()
        idle()
        assertEquals("Cruz Vermelha", editor.section!!.exp[0].customName)
        editor.openOptions(0, R.string.edit)
        editor.fillIn("Cruz Vermelha Brasileira", "Triagem de doações")
        editor.openOptions(1, R.string.delete)
        // Deleting asks first, in the dialog tagged prompt. Its delete label confirms.
        clickInDialog(editor, "prompt", editor.getString(R.string.delete))
        editor.onBackPressed()
        waitFor { editor.isFinishing.takeIf { it } }

        // Polls until one entry remains. That entry must carry the edited name and the unchanged
        // description.
        val entries: List<Experience> = waitFor { stored().customXPS.single().exp.takeIf { it.size == 1 } }
        assertEquals("Cruz Vermelha Brasileira", entries.single().customName)
        assertEquals("Triagem de doações", entries.single().customDescription)
    }
}
