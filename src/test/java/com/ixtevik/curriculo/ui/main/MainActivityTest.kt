/*
 * Runs MainActivity over the app's real start-up, with resumes saved straight through the
 * ResumeDao taken from Koin. start sets the notification state, saves names, builds the screen and
 * waits out its first refresh. assertListed then polls the grid until it shows the expected names.
 * returnFrom plays a trip to CreateResumeActivity while home is stopped, so the tests can check
 * the list after a create or a delete. The tests cover the empty state, the grid with its ad slot,
 * opening the hub and the notification dialog.
 */
package com.ixtevik.curriculo.ui.main

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import com.ixtevik.curriculo.AppHost
import com.ixtevik.curriculo.AppHost.clickText
import com.ixtevik.curriculo.AppHost.clickableWith
import com.ixtevik.curriculo.AppHost.texts
import com.ixtevik.curriculo.AppHost.waitFor
import com.ixtevik.curriculo.R
import com.ixtevik.curriculo.ui.resume.create.CreateResumeActivity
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
import unnamed.PersonalInfo
import unnamed.Resume
import unnamed.ResumeDao
import unnamed.toEntity

/** The home screen over the app's own start-up and database. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun stop() = AppHost.stop()

    /**
     * A getter, so the DAO is fetched from Koin on each use; it only works once AppHost.start has
     * run.
     */
    private val dao get() = GlobalContext.get().get<ResumeDao>()

    private fun save(vararg names: String) = runBlocking {
        names.forEach { dao.insert(Resume(personalInfo = PersonalInfo(fullName = it)).toEntity()) }
    }

    private fun start(notificationsEnabled: Boolean = true, vararg names: String): ActivityController<MainActivity> {
        AppHost.start()
        // Set after AppHost.start and before the screen is built, so the home screen reads this
        // state when it is created.
        shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).setNotificationsEnabled(notificationsEnabled)
        // Saved before building, so the first load already finds them.
        save(*names)
        val home = AppHost.build(MainActivity::class.java).setup()
        // The first refresh, still reading on another thread, could otherwise land after a later one.
        waitFor { home.get().binding.swipeLayout.takeUnless { it.isRefreshing } }
        return home
    }

    /**
     * Only laid-out children with a name TextView count, which leaves out the ad slot.
     */
    private fun MainActivity.texts(): List<String> = binding.recyclerView.let { list ->
        (0 until list.childCount).mapNotNull { (list.getChildAt(it).findViewById<TextView>(R.id.name))?.text?.toString() }
    }

    /**
     * Checks the names in the grid, the ad slot left out, once the refresh has come back; as the list
     * adapter diffs off the main thread, it waits for [names] a while before comparing.
     */
    private fun MainActivity.assertListed(vararg names: String) = assertEquals(names.toList(), runCatching {
        // If waitFor gives up by throwing, the current texts are compared instead, so the failure
        // message shows what the grid held.
        waitFor {
            // Measuring and laying out on every poll lets items the adapter has just added get
            // views.
            binding.recyclerView.measure(0, 0)
            binding.recyclerView.layout(0, 0, 1080, 4000)
            texts().takeIf { !binding.swipeLayout.isRefreshing && it == names.toList() }
        }
    }.getOrElse { texts() })

    @Test
    fun emptyStateUntilAResumeIsSavedWhileStopped() {
        val controller = start()
        val home = controller.get()
        waitFor { home.binding.emptyState.takeIf { it.isVisible } }
        // The inline banner shows together with the empty state and is hidden once a resume is
        // listed.
        assertTrue(home.binding.inlineBanner.isVisible)
        assertFalse(home.binding.swipeLayout.isVisible)

        // Saving while stopped and then restarting checks that the screen reloads from the
        // database when it comes back.
        controller.pause().stop()
        save("Ana Souza")
        controller.restart().resume()

        home.assertListed("Ana Souza")
        assertFalse(home.binding.emptyState.isVisible)
        assertFalse(home.binding.inlineBanner.isVisible)
    }

    @Test
    fun savedResumesFillTheGridWithTheAdSlotAfterTheSecondAndACardOpensTheHub() {
        val home = start(true, "Ana Souza", "Bruno Lima", "Carla Dias").get()

        home.assertListed("Ana Souza", "Bruno Lima", "Carla Dias")
        val layoutManager = home.binding.recyclerView.layoutManager as GridLayoutManager
        assertEquals(2, layoutManager.spanCount)
        val adapter = home.binding.recyclerView.adapter!!
        // Three resumes give four items: view type 0 for each card and 2 for the ad slot placed
        // after the second card.
        assertEquals(listOf(0, 0, 2, 0), (0 until adapter.itemCount).map { adapter.getItemViewType(it) })
        // In the two-column grid each card takes one span and the ad slot takes both.
        assertEquals(listOf(1, 1, 2, 1), (0 until adapter.itemCount).map { layoutManager.spanSizeLookup.getSpanSize(it) })

        // Child 1 is the second card, Bruno Lima, since the ad slot follows it.
        home.binding.recyclerView.getChildAt(1).performClick()
        val hub = shadowOf(home).nextStartedActivityForResult
        assertEquals(CreateResumeActivity::class.java.name, hub.intent.component!!.className)
        // The hub is started for result with request code 101 and gets the tapped Resume in its
        // resume extra.
        assertEquals(101, hub.requestCode)
        assertEquals("Bruno Lima", hub.intent.getParcelableExtra<Resume>("resume")!!.name)
    }

    /** Runs the hub on [request] as the home screen started it, while home is stopped, and hands its result back. */
    private fun ActivityController<MainActivity>.returnFrom(request: Intent, inHub: (CreateResumeActivity) -> Any?) {
        pause().stop()
        val hub = AppHost.build(CreateResumeActivity::class.java, request).setup()
        shadowOf(Looper.getMainLooper()).idle()
        inHub(hub.get())
        AppHost.destroy(hub)
        // The result carries no data, so any change in the list can only come from home reading
        // the database again when it resumes.
        shadowOf(get()).receiveResult(request, Activity.RESULT_CANCELED, null)
        restart().resume()
    }

    @Test
    fun aResumeCreatedFromTheHomeCardIsListedAndDeletingItEmptiesTheList() {
        val controller = start()
        val home = controller.get()
        home.binding.newResumeCard.performClick()
        val create = shadowOf(home).nextStartedActivityForResult
        assertEquals(101, create.requestCode)
        assertTrue(create.intent.getBooleanExtra("already have resumes", false))

        controller.returnFrom(create.intent) { hub ->
            hub.binding.previewButton.performClick()
            waitFor { shadowOf(hub).nextStartedActivity }
        }
        home.assertListed("Sem título")

        home.binding.recyclerView.getChildAt(0).performClick()
        controller.returnFrom(shadowOf(home).nextStartedActivityForResult.intent) { hub ->
            shadowOf(hub).clickMenuItem(R.id.deleteResume)
            shadowOf(Looper.getMainLooper()).idle()
            hub.supportFragmentManager.findFragmentByTag("prompt")!!.requireView().clickText(hub.getString(R.string.delete))
            assertTrue(hub.isFinishing)
            // The row is removed off the main thread, so this polls the DAO until the table is
            // empty.
            waitFor { runBlocking { dao.getAll() }.takeIf { it.isEmpty() } }
        }
        // No names means the grid must hold no resume cards.
        home.assertListed()
        assertTrue(home.binding.emptyState.isVisible)
    }

    @Test
    fun notificationDialogShowsWhileNotificationsAreOffUntilContinued() {
        val home = start(notificationsEnabled = false).get()
        assertTrue(home.binding.notificationDialogContainer.isVisible)
        // The dialog's first child is the Compose root, read through its unmerged semantics tree.
        val root = (home.binding.dialogContent.getChildAt(0) as RootForTest).semanticsOwner.unmergedRootSemanticsNode
        // Polls until composition has produced any text, then looks for the dialog title.
        assertTrue(home.getString(R.string.home_notification_dialog_title) in waitFor { root.texts().takeIf { it.isNotEmpty() } })

        root.clickableWith(home.getString(R.string.notification_dialog_continue))!!.config[SemanticsActions.OnClick].action!!()
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(home.binding.notificationDialogContainer.isVisible)
    }

    @Test
    fun notificationDialogClosesWhenDismissed() {
        val home = start(notificationsEnabled = false).get()
        // Tapping the container around the dialog dismisses it.
        home.binding.notificationDialogContainer.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(home.binding.notificationDialogContainer.isVisible)
    }
}
