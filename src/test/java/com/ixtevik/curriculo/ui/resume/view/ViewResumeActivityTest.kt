/*
 * Tests the resume viewing screen under Robolectric with the WeightTypeface and HostPdfDocument
 * shadows installed. Each test opens the screen the way the create hub's template button does,
 * then walks its navigation graph through the models pager, preview, watch-ad, share and
 * leave-warning destinations. Written PDFs are checked by reading them back as text: the %PDF
 * header and a page count parsed from the /Count entry. One test calls the three page generators
 * directly on a resume built to overflow a page and inspects the laid-out views. The local
 * waitFor, at and click helpers idle the main looper after each step.
 */
package com.ixtevik.curriculo.ui.resume.view

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.android.gms.ads.AdActivity
import com.ixtevik.curriculo.AppHost
import com.ixtevik.curriculo.HostPdfDocument
import com.ixtevik.curriculo.R
import com.ixtevik.curriculo.WeightTypeface
import com.ixtevik.curriculo.ui.InternetCheckActivity
import com.ixtevik.curriculo.ui.main.MainActivity
import com.ixtevik.curriculo.ui.resume.create.CreateResumeActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import unnamed.CustomSection
import unnamed.Experience
import unnamed.Objective
import unnamed.PageBuilder
import unnamed.PageHolder
import unnamed.PersonalInfo
import unnamed.Resume
import unnamed.ResumeModelAGenerator
import unnamed.ResumeModelBGenerator
import unnamed.ResumeModelDGenerator
import unnamed.ViewResumeEvent
import java.io.File
import java.time.Duration
import java.util.Date

/** Choosing, previewing, unlocking, downloading and sending the resume, from the create screen's buttons. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [WeightTypeface::class, HostPdfDocument::class])
class ViewResumeActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    @After
    fun stop() = AppHost.stop()

    /**
     * Up to 300 rounds, each advancing the main looper 100 ms and sleeping 10 ms of real time for
     * other threads. That gives about 30 s of looper time before failing with "timed out". null
     * keeps waiting, and the first non-null value is returned.
     */
    private fun <T> waitFor(value: () -> T?): T {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            value()?.let { return it }
            Thread.sleep(10)
        }
        error("timed out")
    }

    /** Every section filled and enabled, with more than a page holds; a page of templates A and B ends close to its limit. */
    private fun fullResume() = Resume(
        personalInfo = PersonalInfo(fullName = "Ana Souza", compoundAddress = "Rua A, 10", email = "ana@example.org", phoneNumber = "(11) 98888-7777", maritalStatus = 1, cnhCategory = 2, birthDay = Date(90, 1, 1)),
        objective = Objective(role = "Engenheira", professionalResume = "Dez anos de obras."),
        languageEnabled = true, skillEnabled = true, referencesEnabled = true, courseEnabled = true,
    ).apply {
        // Five jobs of seven activity lines each make 35 lines of activities. Together with the
        // other sections, this pushes every template past one page.
        repeat(5) { professionalXPS.add(Experience(experienceType = 0, role = "Cargo $it", company = "Empresa $it", startDate = Date(110, it, 1), activities = List(7) { line -> "Obras e projetos, etapa ${line + 1}." }.joinToString("\n"))) }
        repeat(3) { academicDegreeXPS.add(Experience(experienceType = 1, courseName = "Curso $it", institutionName = "USP", trainingLevel = 0, courseStatus = 1, conclusionDate = Date(100, 1, 1))) }
        repeat(3) { languageXPS.add(Experience(experienceType = 2, language = "Idioma $it", languageLevel = 1)) }
        repeat(8) { skillXPS.add(Experience(experienceType = 3, skill = "Habilidade $it", skillLevel = 2)) }
        repeat(2) { referencesXPS.add(Experience(experienceType = 5, referenceName = "Referência $it", referenceEmail = "r@example.org", referencePhone = "11", referenceCompany = "Obra", referenceProfessionalRelation = "Chefe")) }
        // Only the first course has a workload. The second's null workload is the case behind the
        // separator check in the generator test.
        repeat(2) { courseXPS.add(Experience(experienceType = 4, course = "Curso livre $it", courseInstitution = "Senai", workload = if (it == 0) 40 else null, courseConclusion = Date(100, 1, 1))) }
        customXPS.add(CustomSection(1, "Voluntariado", listOf(Experience(experienceType = 6, customName = "Mutirão", customDescription = "Reformas"))))
    }

    /**
     * Set by open() and used by the ad test to pause and restart the screen. Reading it before
     * open throws.
     */
    private lateinit var controller: ActivityController<ViewResumeActivity>

    /** The create screen's template button, and the screen it starts. */
    private fun open(resume: Resume = fullResume()): ViewResumeActivity {
        AppHost.start()
        // The hub gets the resume straight in its intent, with no database row.
        val hub = AppHost.build(CreateResumeActivity::class.java, Intent(app, CreateResumeActivity::class.java).putExtra("resume", resume)).setup().get()
        hub.binding.templateButton.performClick()
        // The template button uses a plain start, not a start for a result, so nextStartedActivity
        // holds it.
        val intent = shadowOf(hub).nextStartedActivity
        assertEquals(ViewResumeActivity::class.java.name, intent.component!!.className)
        controller = AppHost.build(ViewResumeActivity::class.java, intent).setup()
        shadowOf(Looper.getMainLooper()).idle()
        return controller.get()
    }

    private val ViewResumeActivity.nav: NavController
        get() = (supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController

    /**
     * Returns the destination once it is current. It fails with "timed out" otherwise.
     */
    private fun ViewResumeActivity.at(destination: Int) = waitFor { nav.currentDestination?.takeIf { it.id == destination } }

    private fun ViewResumeActivity.click(id: Int) {
        val host = supportFragmentManager.findFragmentById(R.id.navHostFragment)!!.childFragmentManager
        // A dialog fragment is searched through its dialog window's decor view, because its
        // content is not in the activity's views. Other fragments, or a dialog fragment with no
        // dialog, are searched through their own view.
        val views = host.fragments.mapNotNull { (it as? DialogFragment)?.dialog?.window?.decorView ?: it.view }
        // firstNotNullOf throws if no fragment holds the id. If several do, the first fragment in
        // the list wins.
        views.firstNotNullOf { it.findViewById<View>(id) }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Chooses the template on the models screen's page [index] and waits for its preview. */
    private fun ViewResumeActivity.choose(index: Int) {
        at(R.id.resumeModelsFragment)
        // false skips the smooth scroll, so the page changes as soon as the looper idles.
        findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.resumeViewPager).setCurrentItem(index, false)
        shadowOf(Looper.getMainLooper()).idle()
        click(R.id.buttonChoose)
        at(R.id.previewResumeFragment)
    }

    /**
     * Takes the first "/Count n" in the file. The !! fails when there is none.
     */
    private fun File.pageCount() = Regex("/Count (\\d+)").find(readText())!!.groupValues[1].toInt()

    private fun View.texts(): List<String> = when {
        // A hidden subtree, whether INVISIBLE or GONE, contributes nothing. Texts come out
        // depth-first in child order.
        visibility != View.VISIBLE -> emptyList()
        this is TextView -> listOf(text.toString())
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    /** The bottom of the lowest shown text in this view, in its own coordinates. */
    private fun View.lowestTextBottom(): Int = when {
        visibility != View.VISIBLE -> 0
        // A TextView counts by its full height, not its last line. An empty one counts 0.
        this is TextView -> if (text.isEmpty()) 0 else height
        // Each child's value is shifted by that child's top, so nested offsets add up. For
        // example, a text 30 high at top 500 inside a group at top 100 gives 630 in the outer
        // group.
        this is ViewGroup -> (0 until childCount).maxOfOrNull { getChildAt(it).run { top + lowestTextBottom() } } ?: 0
        else -> 0
    }

    @Test
    fun eachTemplateIsChosenAndPreviewedAsAPdfOfItsPages() {
        val activity = open()
        // Pager pages 0, 1 and 2 carry styles 0, 1 and 3. withIndex pairs each page position with
        // its expected selectedStyle.
        for ((index, type) in listOf(0, 1, 3).withIndex()) {
            activity.choose(index)
            assertEquals(type, activity.viewModel.currentState().selectedStyle)
            // singleOrNull stays null while there is no matching non-empty file, or more than one.
            val preview = waitFor { app.cacheDir.listFiles()!!.singleOrNull { it.name.startsWith("preview-model-$type-") && it.length() > 0 } }
            assertTrue(preview.readText().startsWith("%PDF"))
            assertTrue(preview.pageCount() >= 2)
            // Back returns to the models screen, where choose() expects the next round to start.
            activity.onBackPressedDispatcher.onBackPressed()
        }
        // null means no toast was shown at all across the three previews.
        assertEquals(null, ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun eachGeneratorsPagesHoldTheNameAndEveryEnabledSectionOverflowingOntoMorePages() {
        val activity = open()
        val resume = fullResume()
        val sections = listOf(R.string.experience, R.string.education, R.string.languages, R.string.skills, R.string.references, R.string.courses).map { activity.getString(it) } + "Voluntariado"
        val generators: List<PageBuilder<out PageHolder>> = listOf(ResumeModelAGenerator(activity.layoutInflater), ResumeModelBGenerator(activity.layoutInflater), ResumeModelDGenerator(activity.layoutInflater))
        for (generator in generators) {
            // buildPages suspends, so runBlocking makes it finish before the pages are read.
            runBlocking { generator.buildPages(resume) }
            val texts = generator.pages.flatMap { it.root.texts() }
            assertTrue(generator.javaClass.simpleName, generator.pages.size >= 2)
            // The name may share one text with other words, so both parts are looked for in the
            // same string.
            assertTrue(texts.any { "Ana" in it && "Souza" in it })
            // Each section title must match a whole text exactly.
            for (section in sections) assertTrue("$section in ${generator.javaClass.simpleName}", section in texts)
            // "Cargo 0" may sit inside a longer line, so it is looked for in the joined texts. The
            // custom entry's name must be a whole text.
            assertTrue("Cargo 0" in texts.joinToString() && "Mutirão" in texts)
            // A course's date without a workload stands without a separator before it.
            assertFalse(generator.javaClass.simpleName, texts.any { it.startsWith(" | ") })
            for (contact in listOf("(11) 98888-7777", "Rua A, 10", "ana@example.org")) assertTrue("$contact in ${generator.javaClass.simpleName}", contact in texts)
            // Every line of text lies within what the page shows: above the root's bottom padding and the page's foot.
            for (page in generator.pages) with(page.root) { assertTrue(generator.javaClass.simpleName, lowestTextBottom() <= minOf(height - paddingBottom, generator.pageHeight)) }
        }
        // Template B moves an overflowing experience whole onto the next page, so every page's content fits it.
        val b = generators[1] as ResumeModelBGenerator
        // apply runs layoutPage on the container before its height is read. That height must stay
        // strictly below pageHeight minus footerHeight.
        for (page in b.pages) assertTrue(page.layoutsContainer.apply { b.layoutPage(page) }.height < b.pageHeight - b.footerHeight)
        // A disabled section stays out.
        val withoutCourses = ResumeModelAGenerator(activity.layoutInflater)
        runBlocking { withoutCourses.buildPages(resume.copy(courseEnabled = false)) }
        // The courses title must be absent even though courseXPS still holds two entries.
        assertFalse(activity.getString(R.string.courses) in withoutCourses.pages.flatMap { it.root.texts() })
        // Template D titles the first course and custom entry that it shows, also when an entry of another kind comes first.
        val otherKindFirst = ResumeModelDGenerator(activity.layoutInflater)
        runBlocking { otherKindFirst.buildPages(resume.copy(courseXPS = (listOf(Experience(experienceType = 0)) + resume.courseXPS).toMutableList(),
            customXPS = mutableListOf(CustomSection(1, "Voluntariado", listOf(Experience(experienceType = 0)) + resume.customXPS[0].exp)))) }
        assertTrue(otherKindFirst.pages.flatMap { it.root.texts() }.containsAll(listOf(activity.getString(R.string.courses), "Voluntariado")))
    }

    @Test
    fun fullScreenButtonShowsTheTemplatesPdfAndClosingDeletesIt() {
        val activity = open()
        activity.at(R.id.resumeModelsFragment)
        activity.findViewById<View>(R.id.fullScreenButton).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(PreviewResumeActivity::class.java.name, intent.component!!.className)
        // At first open the models screen is on style 0, so that is the style passed to the
        // full-screen screen.
        assertEquals(0, intent.getIntExtra("preview_model_id", -1))
        val preview = AppHost.build(PreviewResumeActivity::class.java, intent).setup().get()
        // A visible pdfView marks the preview as loaded, so tempFile is set.
        waitFor { preview.binding.pdfView.takeIf { it.isVisible } }
        val file = preview.tempFile!!
        assertTrue(file.readText().startsWith("%PDF") && file.pageCount() >= 2)
        assertEquals(activity.getString(R.string.fullscreen_view), preview.supportActionBar!!.title)
        preview.finish()
        // This is checked right after finish() without idling, so the file must already be gone
        // when finish returns.
        assertFalse(file.exists())
    }

    @Test
    fun theRewardedAdUnlocksTheShareScreenAndOfflineOpensTheNoConnectionScreen() {
        AppHost.connection(online = false)
        val activity = open()
        activity.choose(0)
        // With no connection, choosing on the preview starts the no-connection screen for a result
        // instead of moving on.
        activity.click(R.id.buttonChoose)
        waitFor { shadowOf(activity).nextStartedActivityForResult?.takeIf { it.intent.component!!.className == InternetCheckActivity::class.java.name } }

        AppHost.connection(online = true)
        // Once online, the same button reaches the watch-ad destination.
        activity.click(R.id.buttonChoose)
        activity.at(R.id.watchAdFragment)
        activity.click(R.id.btWatchAd)
        val ad = waitFor { shadowOf(activity).nextStartedActivity?.takeIf { it.component!!.className == AdActivity::class.java.name } }
        // The screen is stopped while the ad activity runs, is finished and is destroyed.
        controller.pause().stop()
        Robolectric.buildActivity(AdActivity::class.java, ad).setup().apply { get().finish() }.pause().stop().destroy()
        // The reward and the close reach the screen when it is back in front.
        controller.restart().resume()
        activity.at(R.id.shareResumeFragment)
    }

    private fun ViewResumeActivity.toShareScreen() {
        choose(0)
        // Navigates straight to the share destination, skipping the ad.
        nav.navigate(R.id.shareResumeFragment)
        at(R.id.shareResumeFragment)
    }

    @Test
    fun downloadWritesThePdfToThePickedFile() {
        val activity = open()
        activity.toShareScreen()
        activity.click(R.id.buttonDownload)
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, picker.intent.action)
        assertEquals("application/pdf", picker.intent.type)
        // 0x31 is the request code the download picker is started with.
        assertEquals(0x31, picker.requestCode)

        // A cancelled picker shows save_error and writes nothing.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_CANCELED, null)
        assertEquals(activity.getString(R.string.save_error), ShadowToast.getTextOfLatestToast())

        val target = File(app.filesDir, "picked.pdf")
        // The picked location is a file Uri in filesDir, so its contents can be read back
        // directly.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(target)))
        waitFor { ShadowToast.getTextOfLatestToast().takeIf { it == activity.getString(R.string.done) } }
        assertTrue(target.readText().startsWith("%PDF") && target.pageCount() >= 2)
        // A completed download sets delivered in the view model's state.
        assertTrue(activity.viewModel.currentState().delivered)
    }

    @Test
    fun sendSharesThePdfThroughTheFileProvider() {
        val activity = open()
        activity.toShareScreen()
        activity.click(R.id.buttonSend)
        // Polled until the chooser's start is recorded.
        val chooser = waitFor { shadowOf(activity).nextStartedActivity }
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("application/pdf", send.type)
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The PDF is shared through the app's FileProvider authority.
        assertEquals("com.ixtevik.curriculo.fileprovider", uri.authority)
        // The shared file lives in cacheDir/shared under the Uri's last path segment. It is named
        // after the resume's full name with a .pdf suffix.
        val shared = File(File(app.cacheDir, "shared"), uri.lastPathSegment!!)
        assertEquals("Ana Souza.pdf", shared.name)
        assertTrue(shared.readText().startsWith("%PDF"))
    }

    @Test
    fun leavingWithoutSendingOrDownloadingAsksFirst() {
        val activity = open()
        activity.toShareScreen()
        // Both back and btClose lead to the same warning while nothing has been sent or
        // downloaded.
        activity.onBackPressedDispatcher.onBackPressed()
        activity.at(R.id.leaveWithoutSendOrDownloadResumeFragment)
        activity.click(R.id.goBack)
        activity.at(R.id.shareResumeFragment)

        activity.click(R.id.btClose)
        activity.at(R.id.leaveWithoutSendOrDownloadResumeFragment)
        activity.click(R.id.leave)
        // Leave starts the main screen.
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        // Once downloaded, leaving asks nothing.
        activity.nav.popBackStack()
        activity.at(R.id.shareResumeFragment)
        // After the Downloaded event, back skips the warning and returns to the preview.
        activity.viewModel.onEvent(ViewResumeEvent.Downloaded)
        activity.onBackPressedDispatcher.onBackPressed()
        activity.at(R.id.previewResumeFragment)
    }
}
