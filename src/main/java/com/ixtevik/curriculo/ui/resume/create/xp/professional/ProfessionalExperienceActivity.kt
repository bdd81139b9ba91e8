/*
 * Lets the user list, add, edit and delete the professional experiences of a resume. It switches
 * between a RecyclerView list and a three-step form hosted in a NavHost. The resume comes in as an
 * intent extra, and a per-element copy of its experiences is kept as a baseline. While the list
 * screen is active, changes to the view model's experience value are merged into the experiences
 * LiveData. That LiveData's observer writes the list back to the resume, refreshes the adapter,
 * and saves and sets a result only when the list differs from the baseline. The flags
 * isOnListScreen and isEditing decide what back and up do.
 */
package com.ixtevik.curriculo.ui.resume.create.xp.professional

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ixtevik.curriculo.R
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.BaseActivity
import unnamed.BottomSheetFragment
import unnamed.ClickHandler2
import unnamed.ContextBottomSheet
import unnamed.DismissListener
import unnamed.ExitListener
import unnamed.Experience
import unnamed.ExperienceAdapter
import unnamed.ExperienceInstructionsSheet
import unnamed.ExperienceListener
import unnamed.NotificationsEvent
import unnamed.NotificationsPrompt
import unnamed.NotificationsService
import unnamed.NotificationsViewModel
import unnamed.NotificationsStateCollector
import unnamed.ProfessionalExperienceBinding
import unnamed.ProfessionalExperienceNavListener
import unnamed.ProfessionalExperienceViewModel
import unnamed.ResetExperiencesCoroutine
import unnamed.Resume
import unnamed.ResumeViewModel
import unnamed.SaveResumeCoroutine
import unnamed.animateProgress
import unnamed.getColorCompat
import unnamed.hideView
import unnamed.showView
import java.util.Date

/**
 * Also acts as the ExperienceListener for the adapter, receiving per-item option requests.
 */
class ProfessionalExperienceActivity :
    BaseActivity<ProfessionalExperienceBinding>(ProfessionalExperienceBinding::inflate),
    ExperienceListener {

    val resumeViewModel by viewModel<ProfessionalExperienceViewModel>()
    val injectedService by viewModel<ResumeViewModel>()
    /**
     * Created on first access, with this activity as its listener.
     */
    val adapter: ExperienceAdapter by lazy { ExperienceAdapter(this, adsManager()) }
    private val actionDispatcher by viewModel<NotificationsViewModel>()
    private lateinit var notificationsService: NotificationsService
    var resume: Resume? = null
    /**
     * The baseline for change detection, filled once in onCreate and never updated afterwards.
     */
    private var initialXps = arrayListOf<Experience>()
    /**
     * Starts true; openExperienceForm clears it and showListScreen sets it again. While it is
     * false, experience values are not merged into the list.
     */
    var isOnListScreen = true
    /**
     * Mirrors the view model's hasChanges, so back and up can warn before discarding form input.
     */
    private var isEditing = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val notificationsStateCollector = NotificationsStateCollector(this)
        val state = actionDispatcher.uiState
        // repeatOnLifecycle cancels collection when the activity stops and restarts it on the next
        // start, so the collector never runs in the background.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) { state.collect(notificationsStateCollector) }
        }
        val toolbar = binding().toolbar
        setSupportActionBar(toolbar)
        supportActionBar?.run {
            setTitle(R.string.professional_experience)
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_arrow_back)
        }
        notificationsService = NotificationsService(this)
        actionDispatcher.onEvent(NotificationsEvent.Setup(notificationsService))
        // The safe cast yields null for a missing or non-Resume extra, and the code below treats
        // that as a resume with no experiences.
        resume = intent.getParcelableExtra<Parcelable>("resume") as? Resume
        val resumeXps = resume?.professionalXPS
        // Elements are copied with copy(), so the baseline holds separate objects from the list
        // that the adapter and the form receive.
        initialXps = if (resume == null || resumeXps == null) arrayListOf() else
            resumeXps.map { it.copy() }.toCollection(arrayListOf())
        val navHostFragment = supportFragmentManager
            .findFragmentById(R.id.navHost) as NavHostFragment
        val navController = navHostFragment.navController
        binding().recyclerView.run {
            adapter = this@ProfessionalExperienceActivity.adapter
            setHasFixedSize(false)
        }
        adapter.updateItems(resume?.professionalXPS ?: emptyList())
        resumeViewModel.isNextEnabled.observe(this@ProfessionalExperienceActivity) {
            binding().goForward.isEnabled = it
        }
        resumeViewModel.hasChanges.observe(this@ProfessionalExperienceActivity) {
            isEditing = it
        }
        resumeViewModel.experience.observe(this@ProfessionalExperienceActivity) {
            if (isOnListScreen) {
                if (resume == null) resume = Resume()
                val xps = (resume?.professionalXPS ?: emptyList()).toMutableList()
                // An existing id replaces the matching entry. If no entry matches, the list is
                // republished unchanged.
                if (it.roomId != NEW_XP) {
                    val index = xps.indexOfFirst { xp -> xp.roomId == it.roomId }
                    if (index > -1) xps[index] = it
                } else {
                    // A new experience gets the next id after the highest one in the list
                    it.roomId = if (xps.isEmpty()) 1 else
                        (xps.sortedBy { xp -> xp.roomId }.map { xp -> xp.roomId }.lastOrNull() ?: 0) + 1
                    // For example, ids 3, 1, 2 sort to 1, 2, 3, so the new entry gets id 4.
                    xps += it
                }
                // Publishing here fires the experiences observer below, which persists the change.
                resumeViewModel.experiences.value = xps
            }
        }
        resumeViewModel.experiences.observe(this@ProfessionalExperienceActivity) {
            // Clearing hasChanges also clears isEditing through the observer above, so leaving
            // afterwards shows no warning.
            resumeViewModel.hasChanges.value = false
            resume?.professionalXPS = it
            val receivedXps = resume?.professionalXPS
            // contentEquals compares element by element with equals, in order. A reordered, grown
            // or edited list counts as changed.
            if (!(receivedXps != null && receivedXps.size == initialXps.size && receivedXps.toTypedArray().contentEquals(initialXps.toTypedArray()))) {
                if (resume == null) resume = Resume()
                resume?.lastModified = Date()
                val data = Intent().apply {
                    putExtra("resume", resume)
                    putExtra("component", "ProfessionalExperienceActivity")
                }
                // The result intent carries the whole updated resume plus a component name string
                // identifying this screen.
                setResult(Activity.RESULT_OK, data)
                lifecycleScope.launch(block = SaveResumeCoroutine(this@ProfessionalExperienceActivity))
            }
            // The adapter is refreshed even when nothing changed compared with the baseline.
            adapter.updateItems(it)
        }
        binding().dialogContent.setContent {
            NotificationsPrompt(actionDispatcher)
        }
        binding().notificationDialogContainer.setOnClickListener { actionDispatcher.onEvent(NotificationsEvent.Close) }
        binding().infoIcon.setOnClickListener(ClickHandler2(this, 2))
        binding().infoText.setOnClickListener(ClickHandler2(this, 2))
        binding().addXpEmpty.setOnClickListener { openExperienceForm(null) }
        // The header button reuses the empty-state button's listener, so both go through
        // openExperienceForm(null) and its limit check.
        binding().addXp.setOnClickListener { binding().addXpEmpty.performClick() }
        // With at least one experience, the screen opens on the list layout instead of the empty
        // state.
        if (!(resume?.professionalXPS ?: emptyList()).isNullOrEmpty()) {
            binding().buttonBar.hideView()
            binding().navHost.hideView()
            binding().addXpEmpty.hideView()
            binding().inlineBanner.hideView()
            binding().addXp.showView()
            binding().recyclerView.showView()
        }
        // The back button steps back one form page rather than leaving the form.
        binding().goBack.setOnClickListener { navController.popBackStack() }
        navController.addOnDestinationChangedListener(
            ProfessionalExperienceNavListener(
                binding(),
                this,
                navController
            )
        )
        binding().inlineBanner.loadBanner(adsManager(), "resume")
    }

    fun openExperienceForm(xp: Experience?) {
        // Adding is refused at five or more entries. With no resume the size reads as -1, so
        // adding is allowed. Editing an existing entry is never limited.
        if (xp == null && (resume?.professionalXPS?.size ?: -1) >= 5) {
            MaterialAlertDialogBuilder(this).run {
                setMessage(getString(R.string.add_xp_limit_error))
                setPositiveButton(getString(android.R.string.ok), DismissListener())
                show()
            }
            return
        }
        // The form state receives a copy, not the object held in the list.
        xp?.run { resumeViewModel.experienceFormState.value = copy() }
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.navHost) as NavHostFragment
        val navController = navHostFragment.navController
        isOnListScreen = false
        resumeViewModel.resetForm()
        // An experience with no end date is treated as the current job.
        xp?.run { resumeViewModel.isCurrentJob.value = endDate == null }
        // New entries carry the NEW_XP id. Because isOnListScreen is already false, the experience
        // observer ignores this value.
        resumeViewModel.experience.value = xp ?: Experience(NEW_XP, 0)
        // Popping the company step inclusively before navigating restarts the form at step one
        // without stacking duplicate destinations.
        navController.popBackStack(R.id.professionalExperienceCompanyFragment, true)
        navController.navigate(R.id.professionalExperienceCompanyFragment)
        binding().addXpEmpty.hideView()
        binding().buttonBar.showView()
        binding().navHost.showView()
        binding().inlineBanner.showView()
        binding().addXp.hideView()
        binding().recyclerView.hideView()
        binding().progressIndicator.run {
            showView()
            // 33 percent matches step 1 of 3 shown in the text below.
            animateProgress(33)
        }
        binding().progressText.run {
            text = getString(R.string.steps_count_format, 1, 3)
            showView()
        }
    }

    /**
     * On the list, back closes the screen. On the first form step, it warns if there are unsaved
     * changes and otherwise returns to the list. On later steps, it goes back one step.
     */
    override fun onBackPressed() {
        if (isOnListScreen) finish() else {
            val navController = findNavController(R.id.navHost)
            if (navController.currentDestination?.id == R.id.professionalExperienceCompanyFragment) {
                if (isEditing) showLeaveWarning() else showListScreen()
            } else navController.popBackStack()
        }
    }

    /**
     * Edit opens the form with this entry. Delete asks for confirmation first, and
     * DeleteExperienceAction receives the entry.
     */
    override fun showItemOptions(xp: Experience) {
        ContextBottomSheet.Builder(this, supportFragmentManager).run {
            addOption(CONTEXT_OPTION_EDIT, iconRes = R.drawable.ic_edit, color = -1, title = getString(R.string.edit))
            addOption(CONTEXT_OPTION_DELETE, iconRes = R.drawable.ic_delete, title = getString(R.string.delete), color = getColorCompat(R.color.colorError))
            optionListener = { option ->
                when (option.id) {
                    CONTEXT_OPTION_EDIT -> openExperienceForm(xp)
                    CONTEXT_OPTION_DELETE -> BottomSheetFragment.Builder(this@ProfessionalExperienceActivity, supportFragmentManager).run {
                        icon = R.drawable.imagery_modal_delete
                        setTitle(R.string.delete_prompt)
                        setMessage(R.string.delete_message)
                        setNegativeText(getString(R.string.go_back))
                        setPositiveAction(getString(R.string.delete), DeleteExperienceAction(this@ProfessionalExperienceActivity, xp))
                        // The isFinishing check keeps the sheet from being shown on an activity
                        // that is closing.
                        if (!isFinishing) show()
                    }
                    else -> {}
                }
            }
            show()
        }

    }

    /**
     * Unlike back, up checks isEditing before the screen, so unsaved changes always trigger the
     * warning. Every item, not only home, is reported as handled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            if (isEditing) showLeaveWarning() else if (isOnListScreen) finish() else showListScreen()
        }
        return true
    }

    fun showInstructions() {
        ExperienceInstructionsSheet.Builder(supportFragmentManager).run {
            addOption(listOf(getString(R.string.professional_experience_popup), getString(R.string.professional_experience_instruction_1)))
            show()
        }
    }

    fun showLeaveWarning() {
        // If the activity is not resumed, the warning is skipped and nothing happens.
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) return
        BottomSheetFragment.Builder(this, supportFragmentManager).run {
            icon = R.drawable.imagery_modal_warning
            setTitle(R.string.leave_warning)
            setMessage(R.string.leave_question)
            setNegativeText(getString(R.string.go_back))
            setPositiveAction(getString(R.string.exit), ExitListener(this@ProfessionalExperienceActivity))
            if (!isFinishing) show()
        }
    }

    /**
     * With no experiences, the screen returns to the empty state. Otherwise
     * ResetExperiencesCoroutine is launched on the lifecycle scope.
     */
    fun showListScreen() {
        isOnListScreen = true
        binding().navHost.hideView()
        binding().progressText.hideView()
        binding().progressIndicator.hideView()
        binding().buttonBar.hideView()
        if ((resume?.professionalXPS ?: emptyList()).isEmpty()) {
            binding().recyclerView.hideView()
            binding().addXp.hideView()
            binding().inlineBanner.showView()
            binding().addXpEmpty.showView()
        } else lifecycleScope.launch(block = ResetExperiencesCoroutine(this))
    }

    /**
     * A function object that closes the notifications prompt through the view model.
     */
    private class StateResetAction(private val activity: ProfessionalExperienceActivity) : () -> Unit {
        override fun invoke() {
            activity.actionDispatcher.onEvent(NotificationsEvent.Close)
        }
    }

    companion object {
        /**
         * Ids that the options sheet's listener matches on. Any other id is ignored.
         */
        private const val CONTEXT_OPTION_EDIT = -97
        private const val CONTEXT_OPTION_DELETE = -100
        /**
         * A placeholder id for an unsaved experience. The experience observer swaps it for a real
         * id before the entry is added to the list.
         */
        private const val NEW_XP = -2
    }
}
