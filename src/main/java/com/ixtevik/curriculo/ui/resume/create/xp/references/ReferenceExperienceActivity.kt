/*
 * Manages a resume's list of reference entries. The screen switches between a RecyclerView list
 * and a navigation-hosted form, and the showingList flag records which one is on screen. Edits
 * flow one way: saveEntry writes the form's entry back to editorViewModel.currentEntry. The
 * currentEntry observer merges it into a list and publishes that to entries. The entries observer
 * then stores the list on the resume, sets the activity result, persists it through auxService
 * when it differs from the list loaded at start, and refreshes the adapter. A separate
 * notifications flow shows or hides a Compose overlay, whose dim container closes it when tapped.
 */
package com.ixtevik.curriculo.ui.resume.create.xp.references

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import com.ixtevik.curriculo.R
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import java.util.Date
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.ActivityReferenceExperienceBinding
import unnamed.AddReferenceClickListener
import unnamed.AuxService
import unnamed.AddReferenceEmptyClickListener
import unnamed.BaseBindingActivity
import unnamed.BottomSheetFragment
import unnamed.ContextBottomSheet
import unnamed.InfoIconClickListener
import unnamed.InfoTextClickListener
import unnamed.LeaveDialogListener
import unnamed.NotificationsEvent
import unnamed.NotificationsPrompt
import unnamed.NotificationsService
import unnamed.NotificationsViewModel
import unnamed.ReferenceComparator
import unnamed.ReferenceDestinationListener
import unnamed.ReferenceEditorViewModel
import unnamed.ReferencesAdapter
import unnamed.Resume
import unnamed.ResumeEntry
import unnamed.SettingsViewModel
import unnamed.hide
import unnamed.show

class ReferenceExperienceActivity :
    BaseBindingActivity<ActivityReferenceExperienceBinding>(BindingInflater) {
    val editorViewModel: ReferenceEditorViewModel by viewModel()
    val settings: SettingsViewModel by viewModel()
    private val auxService: AuxService by viewModel()
    /**
     * Built lazily, so adsManager is only read on first access, which is in onCreate, and not
     * during construction.
     */
    val adapter: ReferencesAdapter by lazy { ReferencesAdapter(this, adsManager) }
    val notificationsViewModel: NotificationsViewModel by viewModel()
    /**
     * Assigned in onCreate. saveEntry uses it, so calling saveEntry earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var notificationsService: NotificationsService
    var resume: Resume? = null

    /**
     * Holds per-element copies of the entries passed in. The entries observer compares each
     * published list against this snapshot.
     */
    var references: MutableList<ResumeEntry> = mutableListOf()
    /**
     * Gates the currentEntry observer. Assignments made while the form is showing are ignored, and
     * only the one made after saveEntry sets this back to true is merged into the list.
     */
    var showingList = true
    var isEditing = false

    /**
     * Opens a context sheet with edit and delete options. The ids -97 and -100 given to addOption
     * are what optionListener switches on.
     */
    fun showOptions(item: ResumeEntry) {
        ContextBottomSheet.Builder(this, supportFragmentManager).apply {
            addOption(
                -97, R.drawable.ic_edit, -1,
                getString(R.string.edit)
            )
            addOption(
                -100, R.drawable.ic_delete,
                ContextCompat.getColor(this@ReferenceExperienceActivity, R.color.colorError),
                getString(R.string.delete)
            )
            optionListener = { option ->
                val activity = this@ReferenceExperienceActivity
                when (option.id) {
                    -97 -> {
                        activity.navigateToInfo(item)
                    }
                    -100 -> {
                        // Delete asks for confirmation first. The removal itself is left to
                        // ReferenceDeleteListener, which is given the entry.
                        BottomSheetFragment.Builder(
                            activity,
                            activity.supportFragmentManager
                        ).apply {
                            icon = R.drawable.imagery_modal_delete
                            title(R.string.delete_prompt)
                            message(R.string.delete_message)
                            negativeButton(activity.getString(R.string.go_back))
                            positiveButton(activity.getString(R.string.delete), ReferenceDeleteListener(activity, item))
                        }.apply {
                            if (!activity.isFinishing) {
                                show()
                            }
                        }
                    }
                }
            }
        }.show()
    }

    /**
     * A null entry opens the form for a new reference. A non-null entry is edited, and a copy of
     * it is kept as originalEntry.
     */
    fun navigateToInfo(entry: ResumeEntry?) {
        entry?.let {
            editorViewModel.originalEntry.value = it.copy()
        }
        val navHost = supportFragmentManager.findFragmentById(R.id.navHost) as NavHostFragment
        val navController = navHost.navController

        // This must be cleared before currentEntry is set, or the currentEntry observer would
        // merge the unsaved entry into the list straight away.
        showingList = false
        editorViewModel.resetForm()
        // A null entry is replaced by a fresh ResumeEntry with -3, which saveEntry treats as not
        // yet stored.
        editorViewModel.currentEntry.value = entry ?: ResumeEntry(-3, 5)
        // The form destination is popped inclusively and then navigated to again, so only one
        // fresh instance of it sits on the back stack.
        navController.popBackStack(R.id.referenceInfoFragment, true)
        navController.navigate(R.id.referenceInfoFragment)
        binding.addReferenceEmpty.hide()
        binding.buttonBar.show()
        binding.navHost.show()
        binding.inlineBanner.show()
        binding.addReference.hide()
        binding.recyclerView.hide()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // On the list, back leaves the screen. The activity's result is whatever the entries
        // observer last set.
        if (showingList) {
            finish()
        } else {
            val navController = findNavController(R.id.navHost)
            // With unsaved changes the user must confirm before leaving the form; other
            // destinations go through navController.navigateUp().
            if (navController.currentDestination?.id == R.id.referenceInfoFragment) {
                if (isEditing) {
                    showLeaveWarning()
                } else {
                    showList()
                }
            } else {
                navController.navigateUp()
            }
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val notificationState = notificationsViewModel.state
        // State is collected only while the activity is at least STARTED. Any non-null state shows
        // the overlay container.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                notificationState.collect { state ->
                    if (state != null) {
                        binding.notificationDialogContainer.show()
                    } else {
                        binding.notificationDialogContainer.hide()
                    }
                }
            }
        }

        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setTitle(R.string.references)
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(2131231185)
        }

        notificationsService = NotificationsService(this)
        notificationsViewModel.onEvent(NotificationsEvent.Attach(notificationsService))
        // Without a "resume" extra, or with one of another type, resume stays null.
        resume = intent.getParcelableExtra<Parcelable>("resume") as? Resume
        // Each entry is copied, so later changes to entries handed elsewhere do not alter this
        // snapshot.
        references = (resume?.referencesXPS?.toMutableList()?.map { it.copy() }?.toMutableList() ?: mutableListOf())

        val navHost = supportFragmentManager.findFragmentById(R.id.navHost) as NavHostFragment
        val navController = navHost.navController
        binding.run {
            recyclerView.run {
                adapter = this@ReferenceExperienceActivity.adapter
                setHasFixedSize(false)
            }
            adapter.setItems(resume?.referencesXPS ?: listOf())
            editorViewModel.canContinue.observe(this@ReferenceExperienceActivity) { nextEnabled ->
                goForward.isEnabled = nextEnabled
            }
            editorViewModel.hasChanges.observe(this@ReferenceExperienceActivity) { editing ->
                isEditing = editing
            }
            // Runs only when showingList is true. For an entry marked -4, roomId becomes the last
            // roomId after sorting with ReferenceComparator, plus one. For example, if the last id
            // after sorting is 3, the entry gets 4, and in an empty list it gets 1. Any other
            // entry replaces the item with the same roomId. If none matches, the list is published
            // unchanged.
            editorViewModel.currentEntry.observe(this@ReferenceExperienceActivity) { entry ->
                if (showingList) {
                    if (resume == null) {
                        resume = Resume()
                    }
                    val list = (resume?.referencesXPS ?: listOf()).toMutableList()
                    // -4 marks an entry that has not been stored in the list yet
                    if (entry.roomId == -4) {
                        entry.roomId = if (list.isEmpty()) {
                            1
                        } else {
                            list.sortedWith(ReferenceComparator()).map { it.roomId }
                                .let {
                                    (it.lastOrNull() ?: 0) + 1
                                }
                        }
                        list.add(entry)
                    } else {
                        val index = list.indexOfFirst { r -> r.roomId == entry.roomId }
                        if (index > -1) {
                            list[index] = entry
                        }
                    }
                    // Setting entries triggers the entries observer below, which stores the list
                    // on the resume.
                    editorViewModel.entries.value = list
                }
            }
            // Clearing hasChanges also resets isEditing through its observer. The result, the
            // lastModified stamp and the auxService write happen only when the list differs in
            // size, or in any element by equals, from the snapshot taken in onCreate.
            editorViewModel.entries.observe(this@ReferenceExperienceActivity) { refs ->
                editorViewModel.hasChanges.value = false
                resume?.run { referencesXPS = refs }
                // If resume is null, the size comparison is null against an Int, which is unequal,
                // so a new Resume is created here.
                if (resume?.referencesXPS?.size != references.size || resume?.referencesXPS?.toTypedArray()
                        .contentEquals(references.toTypedArray()).not()
                ) {
                    if (resume == null) {
                        resume = Resume()
                    }
                    resume?.lastModified = Date()
                    setResult(RESULT_OK, Intent().apply {
                        putExtra("resume", resume)
                        putExtra("component", ReferenceExperienceActivity::class.java.simpleName)
                    })
                    lifecycleScope.launch {
                        auxService.updateResume(resume)
                    }
                }
                adapter.setItems(refs)
            }

            dialogContent.setContent {
                NotificationsPrompt(notificationsViewModel)
            }

            notificationDialogContainer.setOnClickListener(
                EditorClosedAction(this@ReferenceExperienceActivity)
            )
            infoIcon.setOnClickListener(InfoIconClickListener(this@ReferenceExperienceActivity, 2))
            infoText.setOnClickListener(InfoTextClickListener(this@ReferenceExperienceActivity, 2))
            addReferenceEmpty.setOnClickListener(AddReferenceEmptyClickListener(this@ReferenceExperienceActivity, 2))
            addReference.setOnClickListener(AddReferenceClickListener(this@ReferenceExperienceActivity, 2))
            goForward.setOnClickListener { saveEntry() }

            // When there are no entries, the visibility set in the inflated layout is left as is.
            if (resume?.referencesXPS.orEmpty().isNotEmpty()) {
                buttonBar.hide()
                binding.navHost.hide()
                addReferenceEmpty.hide()
                inlineBanner.hide()
                addReference.show()
                recyclerView.show()
            }

            navController.addOnDestinationChangedListener(
                ReferenceDestinationListener(this, this@ReferenceExperienceActivity)
            )
            inlineBanner.loadBanner(adsManager, "resume")
        }
    }

    /**
     * Unlike back, Home checks isEditing before showingList. It returns true for every item, so no
     * menu item falls through to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            if (isEditing) {
                showLeaveWarning()
            } else if (showingList) {
                finish()
            } else {
                showList()
            }
        }
        return true
    }

    /**
     * The form's save: the entry goes back to the list (-3, a new one, becomes -4, which the
     * currentEntry observer appends) and the list comes back.
     */
    fun saveEntry() {
        Firebase.analytics.logEvent("SECTIONS_RESUME_REFERENCES_SAVED", null)
        notificationsService.register("ReferenceExperienceActivity", EditorClosedAction(this))
        isEditing = false
        showingList = true
        // If currentEntry is null, an empty entry marked -3 is saved in its place and is then
        // appended like any new one.
        val entry = editorViewModel.currentEntry.value ?: ResumeEntry(-3, 5)
        if (entry.roomId == -3) entry.roomId = -4
        // The edit is kept, so the copy taken when it began is no longer needed.
        editorViewModel.originalEntry.value = null
        editorViewModel.currentEntry.value = entry
        showList()
    }

    fun showLeaveWarning() {
        // The warning sheet is shown only while the activity is at least RESUMED and not
        // finishing.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            BottomSheetFragment.Builder(this, supportFragmentManager).apply {
                icon = R.drawable.imagery_modal_warning
                title(R.string.leave_warning)
                message(R.string.leave_question)
                negativeButton(getString(R.string.go_back))
                positiveButton(getString(R.string.exit), LeaveDialogListener(this@ReferenceExperienceActivity))
            }.apply {
                if (!isFinishing) {
                    show()
                }
            }
        }
    }

    /**
     * Only the visible views change here. The navigation back stack is left as it is, so the form
     * destination stays on it until navigateToInfo pops it.
     */
    fun showList() {
        showingList = true
        binding.navHost.hide()
        binding.buttonBar.hide()
        // With no stored entries, the empty-state button and banner are shown instead of the list.
        if (resume?.referencesXPS.orEmpty().isEmpty()) {
            binding.recyclerView.hide()
            binding.inlineBanner.show()
            binding.addReference.hide()
            binding.addReferenceEmpty.show()
        } else {
            // The view changes for a non-empty list run in a coroutine tied to the activity's
            // lifecycle.
            lifecycleScope.launch {
                binding.addReferenceEmpty.hide()
                binding.inlineBanner.hide()
                binding.addReference.show()
                binding.recyclerView.show()
            }
        }
    }

    companion object
}
