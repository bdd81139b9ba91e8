/*
 * Runs the courses step of resume creation: a list of course entries, plus a navigation host where
 * a single course is edited. The screen switches between two modes tracked by isListMode, with
 * openCourseInfo entering the form and showCourseListOrEmpty returning to the list, each toggling
 * view visibility. Edits flow through CourseViewModel: a course value set in list mode is inserted
 * or replaced in a copy of the list and posted to courses. The courses observer writes that list
 * into the resume and refreshes the adapter, and when the list differs from the snapshot taken at
 * start it sets a RESULT_OK intent carrying the resume and launches auxService.updateResume. Back
 * and up navigation check isEditing, which mirrors hasChanges, to decide whether to warn before
 * leaving the form.
 */
package com.ixtevik.curriculo.ui.resume.create.xp.courses

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.MenuItem
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import com.ixtevik.curriculo.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Date
import unnamed.AuxService
import unnamed.BaseActivity
import unnamed.BottomSheetFragment
import unnamed.ClickDispatcher
import unnamed.ClickHandler2
import unnamed.ContextBottomSheet
import unnamed.CourseAdapter
import unnamed.CourseDraft
import unnamed.CourseViewModel
import unnamed.NotificationsEvent
import unnamed.NotificationsPrompt
import unnamed.NotificationsService
import unnamed.NotificationsViewModel
import unnamed.Resume
import unnamed.ResumeEntry
import unnamed.ResumeEntryListener
import unnamed.ViewVisibilityUtils

class CourseExperienceActivity : BaseActivity<CourseDraft>(LayoutInflater::ActivityBinding), ResumeEntryListener {

    val courseViewModel: CourseViewModel by viewModel()
    private val auxService: AuxService by viewModel()
    /**
     * Lazy, so adsManager() is first called when onCreate attaches the adapter, not during field
     * initialization.
     */
    private val courseAdapter: CourseAdapter by lazy { CourseAdapter(this, adsManager()) }
    /**
     * Read from the intent in onCreate; it stays null until an observer creates an empty Resume if
     * none was passed.
     */
    var resume: Resume? = null
    /**
     * Assigned in onCreate before the notification store is set up with it; reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var notificationsService: NotificationsService

    val notificationStore: NotificationsViewModel by viewModel()
    /**
     * Mirrors courseViewModel.hasChanges; while true, leaving the form goes through
     * showLeaveWarning.
     */
    @JvmField
    var isEditing = false
    /**
     * Holds copies of the courses as received, used as the baseline when the courses observer
     * decides whether the list changed.
     */
    private var originalCourseXPS = arrayListOf<ResumeEntry>()

    /**
     * True while the list or empty state is shown and false while the form is shown; it also gates
     * the course observer.
     */
    @JvmField
    var isListMode = true


    override fun showItemOptions(item: ResumeEntry) {
        item.apply {
            // Edit opens the form prefilled with the item, while delete first asks for
            // confirmation.
            ContextBottomSheet.Builder(context = this@CourseExperienceActivity, manager = supportFragmentManager).apply {
                addOption(OPTION_EDIT, R.drawable.ic_edit, -1, getString(R.string.edit))
                addOption(
                    OPTION_DELETE,
                    R.drawable.ic_delete,
                    ContextCompat.getColor(this@CourseExperienceActivity, R.color.colorError),
                    getString(R.string.delete)
                )
                optionListener = {
                    when (it.id) {
                        OPTION_DELETE -> {
                            showDeleteDialog(item)
                        }

                        OPTION_EDIT -> {
                            openCourseInfo(item)
                        }
                    }
                }
            }.show()
        }
    }

    private fun showDeleteDialog(item: ResumeEntry) {
        BottomSheetFragment.Builder(context = this, supportFragmentManager = supportFragmentManager).apply {
            imageId = R.drawable.imagery_modal_delete
            setTitle(R.string.delete_prompt)
            setMessage(R.string.delete_message)
            setNegativeButton(getString(R.string.go_back))
            // The listener posts the list without the item; the courses observer stores it into
            // the resume and refreshes the adapter.
            setPositiveButton(getString(R.string.delete), CourseExperienceDeleteListener(this@CourseExperienceActivity, item))
        }.also {
            // The sheet is not shown once the activity is finishing.
            if (!isFinishing) {
                it.show()
            }
        }
    }

    fun openCourseInfo(item: ResumeEntry? = null) {
        val navHost = supportFragmentManager.findFragmentById(R.id.navHost) as NavHostFragment
        val navController = navHost.navController
        // The backup copy is written before reset() runs; when item is null, courseBackup is not
        // touched here.
        item?.copy()?.let {
            courseViewModel.courseBackup.value = it
        }
        // Leaving list mode first makes the course observer ignore the values set just below, so
        // opening the form writes nothing into the list.
        isListMode = false
        courseViewModel.reset()
        item?.let { item ->
            courseViewModel.course.value = item
        } ?: run {
            // Without an item, the form starts from a newly built ResumeEntry.
            courseViewModel.course.value = ResumeEntry(-3, 4)
        }
        // Popping courseInfoFragment inclusively before navigating keeps a single form instance on
        // the back stack.
        navController.popBackStack(R.id.courseInfoFragment, true)
        navController.navigate(R.id.courseInfoFragment)
        ViewVisibilityUtils.hide(binding.addCourseEmpty)
        ViewVisibilityUtils.show(binding.buttonBar)
        ViewVisibilityUtils.show(binding.navHost)
        ViewVisibilityUtils.show(binding.inlineBanner)
        ViewVisibilityUtils.hide(binding.addCourse)
        ViewVisibilityUtils.hide(binding.recyclerView)
    }

    override fun onBackPressed() {
        // From list mode, back closes the activity. On the form page it returns to the list,
        // warning first if there are edits, and any other destination simply navigates up.
        if (isListMode) {
            finish()
        } else {
            val navController = Navigation.findNavController(this, R.id.navHost)
            if (navController.currentDestination?.id == R.id.courseInfoFragment) {
                if (isEditing) {
                    showLeaveWarning()
                } else {
                    showCourseListOrEmpty()
                }
            } else {
                navController.navigateUp()
            }
        }
    }

    // Sheet
    fun showLeaveWarning() {
        // The warning is skipped unless the activity is at least resumed, so such a call made
        // while paused does nothing.
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) return

        BottomSheetFragment.Builder(context = this, supportFragmentManager = supportFragmentManager).apply {
            imageId = R.drawable.imagery_modal_warning
            setTitle(R.string.leave_warning)
            setMessage(R.string.leave_question)
            setNegativeButton(getString(R.string.go_back))
            // Confirming clears the edit flag and returns to the list.
            setPositiveButton(getString(R.string.exit)) {
                isEditing = false
                showCourseListOrEmpty()
            }
        }.also {
            if (!isFinishing) {
                it.show()
            }
        }
    }

    fun showCourseListOrEmpty() {
        isListMode = true
        ViewVisibilityUtils.hide(binding.navHost)
        ViewVisibilityUtils.hide(binding.buttonBar)
        // An absent or empty list shows the empty-state button and banner at once; otherwise the
        // list views appear after the delayed coroutine.
        if (resume?.courseXPS.orEmpty().isEmpty()) {
            ViewVisibilityUtils.hide(binding.recyclerView)
            ViewVisibilityUtils.hide(binding.addCourse)
            ViewVisibilityUtils.show(binding.inlineBanner)
            ViewVisibilityUtils.show(binding.addCourseEmpty)
        } else {
            lifecycleScope.launch {
                // Within this file, courseBackup is filled only when openCourseInfo receives an
                // existing item.
                if (courseViewModel.courseBackup.value != null) {
                    courseViewModel.restoreBackup()
                }
                // The coroutine runs on lifecycleScope, so if the activity is destroyed during the
                // delay, the views are never switched.
                delay(300)
                ViewVisibilityUtils.hide(binding.inlineBanner)
                ViewVisibilityUtils.show(binding.recyclerView)
                ViewVisibilityUtils.show(binding.addCourse)
                ViewVisibilityUtils.hide(binding.addCourseEmpty)
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Collection runs only while the activity is started and restarts on each start, so the
        // container's visibility follows uiState without updating a stopped activity.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                notificationStore.uiState.collect { state ->
                    binding.notificationDialogContainer.isVisible = state.isVisible
                }
            }
        }
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setTitle(R.string.courses)
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_arrow_back)
        }

        val navHost = supportFragmentManager.findFragmentById(R.id.navHost) as NavHostFragment
        val navController = navHost.navController
        // A missing extra or one that is not a Resume leaves resume null.
        resume = intent.getParcelableExtra<Parcelable>("resume") as? Resume
        // Entries are copied so that in-place changes to the resume's entries do not also change
        // the baseline.
        originalCourseXPS = ArrayList(resume?.courseXPS.orEmpty().map { res -> res.copy() }.toMutableList())

        notificationsService = NotificationsService(this)
        // The store is set up with the service created on the line above, so that order must hold.
        notificationStore.onEvent(NotificationsEvent.Setup(notificationsService))
        binding.apply {
            recyclerView.apply {
                adapter = courseAdapter
                setHasFixedSize(false)
            }
            courseAdapter.submitList(resume?.courseXPS.orEmpty())

            courseViewModel.canGoForward.observe(this@CourseExperienceActivity) { enabled ->
                binding.goForward.isEnabled = enabled
            }
            courseViewModel.hasChanges.observe(this@CourseExperienceActivity) { editing ->
                this@CourseExperienceActivity.isEditing = editing
            }
            courseViewModel.course.observe(this@CourseExperienceActivity) {
                if (isListMode) {
                    if (resume == null) {
                        resume = Resume()
                    }
                    // The resume's list is not edited in place; a copy is built and then posted to
                    // courses.
                    val ref = resume?.courseXPS.orEmpty().toMutableList()
                    // A room id of -4 marks a course that is not in the list yet
                    if (it.roomId == -4) {
                        // The new id is the largest existing roomId plus one. For example, roomIds
                        // 3, 1 and 7 sort to 1, 3, 7, so the new entry gets 8; an empty list
                        // starts at 1.
                        val newId = if (ref.isNotEmpty()) {
                            ref.sortedBy { res -> res.roomId }.map { res -> res.roomId }.last() + 1
                        } else {
                            1
                        }
                        it.roomId = newId
                        ref.add(it)
                    } else {
                        // If no entry shares the roomId, the list is posted unchanged.
                        val index = ref.indexOfFirst { res -> res.roomId == it.roomId }
                        if (index > -1) {
                            ref[index] = it
                        }
                    }
                    // Posting here triggers the courses observer below, which stores the list and
                    // refreshes the adapter.
                    courseViewModel.courses.value = ref
                }
            }
            courseViewModel.courses.observe(this@CourseExperienceActivity) {
                // Every committed list clears hasChanges, and through that observer also
                // isEditing.
                courseViewModel.hasChanges.value = false
                resume?.courseXPS = it
                // A null resume, a size difference or any entry not equal to its baseline
                // counterpart counts as a change. For example, a two-course baseline against three
                // courses is a change, while the same two unmodified entries only refresh the
                // adapter.
                if (resume == null || resume?.courseXPS?.size != originalCourseXPS.size || resume?.courseXPS?.toTypedArray().contentEquals(originalCourseXPS.toTypedArray()).not()) {
                    if (resume == null) {
                        resume = Resume()
                    }
                    // The result intent is replaced on each change, so the caller receives the
                    // latest resume whenever the activity finishes.
                    resume?.lastModified = Date()
                    Intent().apply {
                        putExtra("resume", resume)
                        putExtra("component", "CourseExperienceActivity")
                    }.also { intent ->
                        setResult(Activity.RESULT_OK, intent)
                    }
                    // The update runs asynchronously and is not awaited before the adapter
                    // refresh.
                    lifecycleScope.launch {
                        auxService.updateResume(this@CourseExperienceActivity)
                    }
                    courseAdapter.submitList(it)
                } else {
                    courseAdapter.submitList(it)
                }
            }
            dialogContent.setContent {
                NotificationsPrompt(notificationStore)
            }
            notificationDialogContainer.setOnClickListener {
                notificationStore.onEvent(NotificationsEvent.Close)
            }
            infoIcon.setOnClickListener {
                InfoSheet(activity = this@CourseExperienceActivity, viewModel = courseViewModel).show()
            }
            infoText.setOnClickListener {
                InfoSheet(activity = this@CourseExperienceActivity, viewModel = courseViewModel).show()
            }
            addCourseEmpty.setOnClickListener(ClickHandler2(this@CourseExperienceActivity, 1))
            addCourse.setOnClickListener(ClickHandler2(this@CourseExperienceActivity, 1))
            goForward.setOnClickListener(ClickDispatcher(0, this@CourseExperienceActivity, this))

            // Only a non-empty list changes the initial visibility here; otherwise the views keep
            // their layout defaults.
            if (resume?.courseXPS.orEmpty().isNotEmpty()) {
                ViewVisibilityUtils.hide(buttonBar)
                ViewVisibilityUtils.hide(binding.navHost)
                ViewVisibilityUtils.hide(addCourseEmpty)
                ViewVisibilityUtils.hide(inlineBanner)
                ViewVisibilityUtils.show(addCourse)
                ViewVisibilityUtils.show(recyclerView)
            }

            // Each destination change reloads the banner keyed by the destination's label; a
            // destination without a label passes the string "null".
            navController.addOnDestinationChangedListener { _, destination, _ ->
                inlineBanner.apply {
                    loadBanner(adsManager(), destination.label.toString())
                }
            }
            inlineBanner.apply {
                loadBanner(adsManager(), "resume")
            }
        }
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Up differs from back: it checks isEditing before the mode, whatever the current
        // destination, and it reports every item as handled.
        when (item.itemId) {
            android.R.id.home -> {
                if (isEditing) {
                    showLeaveWarning()
                } else {
                    if (isListMode) {
                        finish()
                    } else {
                        showCourseListOrEmpty()
                    }
                }
            }
        }
        return true
    }

    companion object {
        private const val OPTION_EDIT = -97
        private const val OPTION_DELETE = -100
    }
}
