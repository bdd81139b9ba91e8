/*
 * Lets the user list, add, edit and delete the entries of one custom resume section. One screen
 * switches between a list view and a form hosted in a navigation host. The resume and section
 * arrive as intent extras. Entries edited in the form come back through the view model's selected
 * value and are merged into a new list that is pushed to experiences. Each list that differs from
 * the snapshot taken on creation is written into the resume and saved in a coroutine that sets an
 * OK result carrying the resume. isListMode, isFormValid, isSaved and editCustomSection decide
 * whether back and home finish, save first, warn, or return to the list.
 */
package com.ixtevik.curriculo.ui.resume.create.xp.custom

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import com.ixtevik.curriculo.R
import com.ixtevik.curriculo.databinding.ActivityCustomExperienceBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.BaseBindingActivity
import unnamed.BottomSheetFragment
import unnamed.ContextBottomSheet
import unnamed.CustomSection
import unnamed.NotificationsEvent
import unnamed.NotificationsPrompt
import unnamed.NotificationsViewModel
import unnamed.ExperiencesAdapter
import unnamed.ItemOptionsListener
import unnamed.NotificationsService
import unnamed.Resume
import unnamed.ResumeSaver
import unnamed.ExperienceViewModel
import unnamed.Experience
import unnamed.ResetClickListener
import unnamed.color
import unnamed.resolveViewModel
import unnamed.hide
import unnamed.show
import java.util.ArrayList
import java.util.Date

class CustomExperienceActivity :
    BaseBindingActivity<ActivityCustomExperienceBinding>(ActivityCustomExperienceBinding::inflate),
    ItemOptionsListener {

    val viewModel: ExperienceViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        resolveViewModel(this, null, ExperienceViewModel::class, null)
    }
    private val resumeSaver: ResumeSaver by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        resolveViewModel(this, null, ResumeSaver::class, null)
    }

    private val adapter by lazy { ExperiencesAdapter(this, createOptionsLoader()) }

    val eventsViewModel: NotificationsViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        resolveViewModel(this, null, NotificationsViewModel::class, null)
    }

    /**
     * Snapshot of the section's entries taken once in onCreate and never reassigned, so every
     * later list is compared against the entries as they were loaded.
     */
    private var originalExperiences: ArrayList<Experience> = arrayListOf()
    private var resume: Resume? = null
    lateinit var notificationsService: NotificationsService
    var section: CustomSection? = null

    /**
     * When true, leaving from list mode only waits for a pending save and finishes; it never
     * starts a save of its own.
     */
    private var editCustomSection = false

    /**
     * Mirrors the view model's valid value; while true, leaving the form asks for confirmation
     * instead of discarding silently.
     */
    private var isFormValid = false
    /**
     * True while the list or empty state is shown; openCustomInfo sets it false and
     * showExperienceList sets it back.
     */
    var isListMode = true

    override fun showItemOptions(item: Experience) {
        val sheetBuilder = ContextBottomSheet.Builder(this, supportFragmentManager)
        sheetBuilder.addOption(
            -97,
            R.drawable.ic_edit,
            -1,
            getString(R.string.edit),
        )
        sheetBuilder.addOption(
            -100,
            R.drawable.ic_delete,
            color(this, R.color.colorError),
            getString(R.string.delete),
        )
        // The ids passed to addOption above are matched here: -100 asks for confirmation before
        // deleting and -97 opens the form for the item.
        sheetBuilder.optionListener = { option: ContextBottomSheet.ContextOption ->
            when (option.id) {
                -100 -> {
                    val builder = BottomSheetFragment.Builder(this, supportFragmentManager)
                    builder.iconRes = R.drawable.imagery_modal_delete
                    builder.setTitle(R.string.delete_prompt)
                    builder.setMessage(R.string.delete_message)
                    builder.setGoBack(getString(R.string.go_back))
                    builder.setPositive(
                        getString(R.string.delete),
                        CustomExperienceDeleteListener(this, item)
                    )
                    // Skipped while the activity is finishing so that no sheet is shown over a
                    // closing screen.
                    if (!isFinishing) {
                        builder.show()
                    }
                }

                -97 -> {
                    openCustomInfo(item)
                }
            }
        }
        sheetBuilder.show()
    }

    fun openCustomInfo(item: Experience?) {
        // Editing works on copies, so changes in the form do not touch the list item until the
        // result returns through selected.
        item?.let {
            viewModel.experience.value = it.copy()
        }

        val nav = (supportFragmentManager.findFragmentById(R.id.navHost) as NavHostFragment).navController
        isListMode = false
        viewModel.clear()
        // A null item means a new entry, so a fresh Experience is selected instead of a copy.
        viewModel.selected.value = item?.copy() ?: Experience(-3, 6)
        // Popping up to and including the form before navigating keeps at most one form instance
        // on the back stack when the form is reopened.
        nav.popBackStack(R.id.customInfoFragment, true)
        nav.navigate(R.id.customInfoFragment)

        binding.emptyStateView.hide()
        binding.formHeader.show()
        binding.bannerAdView.show()
        binding.formActions.show()
        binding.addMoreButton.hide()
        binding.experiencesList.hide()
    }

    override fun onBackPressed() {
        // In list mode, back saves and finishes unless a save already ran or the screen edits an
        // existing section; finishAfterSave still waits for any running save.
        if (isListMode) {
            if (isSaved || editCustomSection) {
                finishAfterSave()
            } else {
                saveResume(true)
            }
            return
        }

        findNavController(R.id.navHost).apply {
            // On the form, a valid form means unsaved input, so the user is warned; an invalid
            // form is dropped and the list is shown.
            if (currentDestination?.id == R.id.customInfoFragment) {
                if (isFormValid) {
                    showLeaveWarning()
                } else {
                    showExperienceList()
                }
            } else {
                navigateUp()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbar)

        // Falls back to an empty Resume when the extra is missing or of another type, so resume is
        // non-null from here on, which saveResume's non-null assertions rely on.
        resume = intent.getParcelableExtra<Parcelable>("resume") as? Resume ?: Resume()
        editCustomSection = intent.getBooleanExtra("edit_custom_section", false)
        section = intent.getParcelableExtra<Parcelable>("extra_section_id") as? CustomSection
        // Each entry is copied so that later changes to the section's entries cannot alter the
        // snapshot.
        originalExperiences = section?.exp?.let { list ->
            ArrayList(list.map { it.copy() })
        } ?: arrayListOf()

        supportActionBar?.apply {
            title = section?.name
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(2131231185)
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                eventsViewModel.uiState.collect { }
            }
        }
        NotificationsService(this).also {
            notificationsService = it
            eventsViewModel.onEvent(NotificationsEvent.Setup(it))
        }

        binding.setViewModel(viewModel)
        viewModel.apply {
            binding.lifecycleOwner = this@CustomExperienceActivity

            val nav = (supportFragmentManager.findFragmentById(R.id.navHost) as NavHostFragment).navController

            binding.experiencesList.apply {
                setAdapter(this@CustomExperienceActivity.adapter)
                setHasFixedSize(false)
            }
            adapter.submit(section?.exp ?: emptyList())

            saveEnabled.observe(this@CustomExperienceActivity) {
                binding.saveButton.isEnabled = it
            }
            valid.observe(this@CustomExperienceActivity) {
                this@CustomExperienceActivity.isFormValid = it
            }
            // Receives the entry confirmed in the form; it is only merged while list mode is
            // active.
            selected.observe(this@CustomExperienceActivity) { added: Experience ->
                if (isListMode) {
                    // A new list is built from the section so experiences always emits a fresh
                    // instance. A known roomId replaces the matching entry in place; if no entry
                    // matches, nothing is added.
                    experiences.value = ArrayList(section?.exp ?: emptyList()).apply {
                        // -4 marks an entry that is not in the list yet
                        if (added.roomId != -4) {
                            indexOfFirst {
                                it.roomId == added.roomId
                            }.takeIf { it > -1 }?.let { found ->
                                set(found, added)
                            }
                            return@apply
                        }

                        if (isEmpty()) {
                            added.roomId = 1
                        } else {
                            // New ids continue after the largest existing one: with ids 1, 3 and 2
                            // the sorted last id is 3, so the entry gets 4; an empty list starts
                            // at 1.
                            added.roomId = 1 + (sortedBy { it.roomId }.map { it.roomId }.lastOrNull() ?: 0)
                        }
                        add(added)
                    }
                }
            }
            experiences.observe(this@CustomExperienceActivity) { items ->
                viewModel.valid.value = false
                section?.exp = items
                // Saves without finishing whenever the list differs from the snapshot, first by
                // size and then entry by entry with equals. For example, 3 entries against 2 in
                // the snapshot triggers a save.
                if (section?.exp?.size != originalExperiences.size) {
                    saveResume(false)
                } else if (!section?.exp?.toTypedArray().contentEquals(originalExperiences.toTypedArray())) {
                    saveResume(false)
                }

                adapter.submit(items)
            }

            binding.composeView.setContent {
                NotificationsPrompt(eventsViewModel)
            }

            binding.cancelButton.setOnClickListener {
                showExperienceList()
            }
            binding.saveButton.setOnClickListener(ResetClickListener(this@CustomExperienceActivity, binding, 1))
            binding.addButton.setOnClickListener { openCustomInfo(null) }
            binding.addExperienceButton.setOnClickListener {
                openCustomInfo(null)
            }
            binding.emptyStateView.setOnClickListener {
                openCustomInfo(null)
            }
            binding.addMoreButton.setOnClickListener {
                // Delegates to addButton so both buttons run the same handler.
                binding.addButton.performClick()
            }

            // With existing entries the screen opens in list mode: form views and empty state
            // hidden, list shown.
            if (section?.exp?.isNotEmpty() == true) {
                binding.formHeader.hide()
                binding.formActions.hide()
                binding.emptyStateView.hide()
                binding.bannerAdView.hide()
                binding.addMoreButton.show()
                binding.experiencesList.show()
            }

            nav.addOnDestinationChangedListener(
                RetryClickAction(binding, this@CustomExperienceActivity)
            )
            binding.bannerAdView.loadBanner(createOptionsLoader(), "resume")
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Unlike back, home checks the form's validity first, so a valid form shows the
            // warning even in list mode.
            if (isFormValid) {
                showLeaveWarning()
            } else if (isListMode) {
                if (isSaved || editCustomSection) {
                    finishAfterSave()
                } else {
                    saveResume(true)
                }
            } else {
                showExperienceList()
            }
        }
        // Returns true for every item, so no menu selection falls through to the default handling.
        return true
    }

    companion object

    /** A confirmed entry registers the notification prompt again; the user's answer closes it. */
    class NotificationCallback(private val activity: CustomExperienceActivity) : () -> Unit {
        override fun invoke() = activity.eventsViewModel.onEvent(NotificationsEvent.Close)
    }

    fun saveResume(finish: Boolean) {
        // Replaces the resume's custom section whose id matches this section with the edited
        // section; all other sections are kept as they are.
        resume!!.customXPS = resume!!.customXPS.mapTo(mutableListOf()) { xp ->
            if (section != null && xp.id == section!!.id) {
                section!!
            } else {
                xp
            }
        }
        resume?.lastModified = Date()

        // The job is kept so finishAfterSave can wait for it. The saved row id is written back to
        // the resume before it is put in the result.
        saveJob = lifecycleScope.launch {
            resume?.run { roomId = resumeSaver.save(resume) }

            val intent = Intent()
            intent.putExtra("resume", resume)
            intent.putExtra("component", "CustomExperienceActivity")
            setResult(RESULT_OK, intent)

            // finish is only called after the save has returned, so the result intent is already
            // set when the activity closes.
            if (finish) {
                finish()
            }
        }
        // Set as soon as the save is launched, not when it completes; code that leaves because of
        // this flag must join saveJob first.
        isSaved = true
    }

    fun showLeaveWarning() {
        // Does nothing unless the activity is at least resumed, so the warning is never built
        // while the activity is in the background.
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) return

        val builder = BottomSheetFragment.Builder(this, supportFragmentManager)
        builder.iconRes = R.drawable.imagery_modal_warning
        builder.setTitle(R.string.leave_warning)
        builder.setMessage(R.string.leave_question)
        builder.setGoBack(getString(R.string.go_back))
        // Confirming finishes without saving the form's contents.
        builder.setPositive(getString(R.string.exit)) {
            finish()
        }

        if (!isFinishing) {
            builder.show()
        }
    }

    fun showExperienceList() {
        isListMode = true

        binding.formActions.hide()
        binding.formHeader.hide()

        // With no entries the empty state replaces the list, and the method returns before the
        // list branch.
        if (section?.exp.isNullOrEmpty()) {
            binding.experiencesList.hide()
            binding.bannerAdView.show()
            binding.addMoreButton.hide()
            binding.emptyStateView.show()
            return
        }

        lifecycleScope.launch {
            binding.emptyStateView.hide()
            binding.bannerAdView.hide()
            binding.addMoreButton.show()
            binding.experiencesList.show()
        }
    }

    /**
     * Read by back and home to decide whether leaving needs a new save.
     */
    private var isSaved = false

    /**
     * Holds only the most recent save; starting another save replaces the reference without
     * cancelling the earlier job.
     */
    private var saveJob: Job? = null

    private fun finishAfterSave() {
        lifecycleScope.launch {
            // Waits for any save still running, so the result is set before the activity finishes;
            // with no save started the join is skipped.
            saveJob?.join()
            finish()
        }
    }

}
