/*
 * Shows and edits a resume's language entries, switching between a list mode (the RecyclerView)
 * and a form mode hosted in the navHost fragment. The resume arrives as a parcelable extra, and a
 * deep copy of its languages is kept as the baseline. An edited entry goes through
 * viewModel.currentEntry, is merged into a new list and published on pendingLanguages. That list's
 * observer writes it back to the resume, sets the activity result, launches saveResume when the
 * list differs from the baseline, and refreshes the adapter. inListMode decides whether
 * currentEntry changes are merged and how back and home behave.
 */
package com.ixtevik.curriculo.ui.resume.create.xp.languages

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.MenuItem
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import com.ixtevik.curriculo.R
import com.ixtevik.curriculo.databinding.ActivityLanguageExperienceBinding
import kotlinx.coroutines.launch
import java.util.Arrays
import java.util.Date
import unnamed.AddLanguageClickListener
import unnamed.AddLanguageEmptyClickListener
import unnamed.AppSettings
import unnamed.BaseBindingActivity
import unnamed.BottomSheetFragment
import unnamed.ContextBottomSheet
import unnamed.DestinationChangeListener
import unnamed.EntryOptionsListener
import unnamed.InfoIconClickListener
import unnamed.InfoTextClickListener
import unnamed.LanguageAdapter
import unnamed.LanguageExperienceClickHandler
import unnamed.LanguageExperienceViewModel
import unnamed.NotificationClickListener
import unnamed.NotificationListener
import unnamed.NotificationsService
import unnamed.ComposeContent
import unnamed.ResumeEntry
import unnamed.ResumeRepository
import unnamed.Resume
import unnamed.RoomIdComparator
import unnamed.hide
import unnamed.reloadLanguages
import unnamed.resolveViewModel
import unnamed.saveResume
import unnamed.settingsCollector
import unnamed.show

/**
 * Implements EntryOptionsListener so that list rows can open the edit/delete sheet through
 * showOptions.
 */
class LanguageExperienceActivity : BaseBindingActivity<ActivityLanguageExperienceBinding>(BindingInflater), EntryOptionsListener {

    companion object

    val viewModel by lazy {
        resolveViewModel(LanguageExperienceViewModel::class)
    }
    val resumeRepository by lazy {
        resolveViewModel(ResumeRepository::class)
    }
    val adapter by lazy {
        LanguageAdapter(this, adRequest())
    }
    val appSettings: AppSettings by lazy {
        resolveViewModel(AppSettings::class)
    }
    private lateinit var notificationsService: NotificationsService

    var resume: Resume? = null
    /**
     * Deep-copied baseline from onCreate; the pendingLanguages observer compares against it to
     * decide whether to save and set a result.
     */
    private var originalLanguages = mutableListOf<ResumeEntry>()
    /**
     * True while the list is shown. The currentEntry observer merges only in this mode, so edits
     * made in the form are not merged until the form's save sets it back.
     */
    private var inListMode: Boolean = true
    /**
     * Mirrors viewModel.leaveWarning. When it is true, back and home open the leave dialog instead
     * of leaving the form.
     */
    var leaveWarningEnabled: Boolean = false

    /**
     * Builds a two-option sheet whose option ids are -97 and -100. Edit reopens the form with this
     * entry. Delete opens a confirmation sheet whose positive button runs DeleteLanguageAction for
     * the entry.
     */
    override fun showOptions(entry: ResumeEntry) {
        ContextBottomSheet.Builder(
            context = this,
            manager = supportFragmentManager
        ).apply {
            addOption(
                -97,
                R.drawable.ic_edit,
                -1,
                getString(R.string.edit)
            )
            addOption(
                -100,
                R.drawable.ic_delete,
                ContextCompat.getColor(this@LanguageExperienceActivity, R.color.colorError),
                getString(R.string.delete)
            )
            optionListener = { option ->
                when (option.id) {
                    -97 -> {
                        openLanguageInfo(entry)
                    }

                    -100 -> {
                        BottomSheetFragment.Builder(
                            activity = this@LanguageExperienceActivity,
                            fragmentManager = supportFragmentManager
                        ).apply {
                            iconRes = R.drawable.imagery_modal_delete
                            setTitle(R.string.delete_prompt)
                            setMessage(R.string.delete_message)
                            setCancelLabel(getString(R.string.go_back))
                            setPositiveButton(
                                getString(R.string.delete),
                                DeleteLanguageAction(this@LanguageExperienceActivity, entry)
                            )
                            // Showing is skipped once the activity is finishing.
                            if (!isFinishing) {
                                show()
                            }
                        }
                    }
                }
            }
            show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // repeatOnLifecycle cancels the settings collection below STARTED and restarts it on each
        // start, so settingsCollector runs only while the screen is visible.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                appSettings.settingsFlow.collect { settingsCollector(this@LanguageExperienceActivity, it) }
            }
        }
        setSupportActionBar(binding.toolbar)
        supportActionBar?.let { bar ->
            bar.setTitle(R.string.languages)
            bar.setDisplayHomeAsUpEnabled(true)
            bar.setHomeAsUpIndicator(2131231185)
        }

        notificationsService = NotificationsService(this)
        appSettings.addListener(NotificationListener(notificationsService))
        // The safe cast leaves resume null when the extra is missing or is not a Resume. The code
        // below falls back to empty lists and creates a Resume when it first needs one.
        resume = intent.getParcelableExtra<Parcelable>("resume") as? Resume
        // keep a copy of the languages as loaded, to detect later changes
        originalLanguages = resume?.languageXPS?.let { languages ->
            languages.toMutableList().map { it.copy() }.toMutableList()
        } ?: mutableListOf()

        val navHostFragment = (supportFragmentManager.findFragmentById(R.id.navHost) as NavHostFragment)
        val navController = navHostFragment.navController

        with(binding) {
            recyclerView.adapter = adapter
            recyclerView.setHasFixedSize(false)
            adapter.submitList(resume?.languageXPS ?: listOf())

            viewModel.saveEnabled.observe(this@LanguageExperienceActivity) {
                goForward.isEnabled = it
            }
            viewModel.leaveWarning.observe(this@LanguageExperienceActivity) {
                leaveWarningEnabled = it
            }

            // Each entry change is turned into a new list. An entry with a real roomId replaces
            // the element with the same id, and is dropped if none matches. An entry marked -4 is
            // new and is appended with an id one above the last id after sorting with
            // RoomIdComparator. For example, ids 1, 2, 5 in that order give 6, and an empty list
            // gives 1.
            viewModel.currentEntry.observe(this@LanguageExperienceActivity) { entry ->
                if (inListMode) {
                    // Creates the resume on the first added entry when none was passed in.
                    val rez = resume ?: Resume().also { resume = it }
                    // Copies the list so that pendingLanguages receives a new list object, not the
                    // resume's own list mutated in place.
                    val pendingLanguages = (rez.languageXPS ?: listOf()).toMutableList()
                    if (entry.roomId != -4) {
                        val index = pendingLanguages.indexOfFirst { it.roomId == entry.roomId }
                        if (index > -1) {
                            pendingLanguages[index] = entry
                        }
                    } else {
                        pendingLanguages.also {
                            if (it.isNotEmpty()) {
                                entry.roomId = 1 + (it.sortedWith(RoomIdComparator()).map { it.roomId }.lastOrNull() ?: 0)
                            } else {
                                entry.roomId = 1
                            }
                        }.add(entry)
                    }
                    viewModel.pendingLanguages.value = pendingLanguages
                }
            }
            // Runs for every published list. It clears the leave warning, stores the list on the
            // resume, and always refreshes the adapter. Saving and the result happen only when the
            // list differs from the baseline.
            viewModel.pendingLanguages.observe(this@LanguageExperienceActivity) { languages ->
                viewModel.leaveWarning.postValue(false)
                resume?.languageXPS = languages
                // Unchanged means the same size and pairwise equal elements. If resume is null,
                // the size comparison is null against an Int and is false, so the change branch
                // runs and creates a Resume.
                val unchanged = resume?.languageXPS?.size == originalLanguages.size &&
                    Arrays.equals(resume?.languageXPS?.toTypedArray(), originalLanguages.toTypedArray())
                if (!unchanged) {
                    if (resume == null) {
                        resume = Resume()
                    }
                    resume?.lastModified = Date()
                    val intent = Intent()
                    intent.putExtra("resume", resume)
                    intent.putExtra("component", "LanguageExperienceActivity")
                    // The result carries the updated resume and the name of this screen.
                    setResult(RESULT_OK, intent)
                    lifecycleScope.launch {
                        saveResume(this@LanguageExperienceActivity)
                    }
                }
                adapter.submitList(languages)
            }
            dialogContent.setContent {
                ComposeContent(this@LanguageExperienceActivity, adRequest(), notificationsService)
            }
            notificationDialogContainer.setOnClickListener(NotificationClickListener(this@LanguageExperienceActivity, 1))
            infoIcon.setOnClickListener(InfoIconClickListener(this@LanguageExperienceActivity, 1))
            infoText.setOnClickListener(InfoTextClickListener(this@LanguageExperienceActivity, 1))
            addLanguageEmpty.setOnClickListener(AddLanguageEmptyClickListener(this@LanguageExperienceActivity, 1))
            addLanguage.setOnClickListener(AddLanguageClickListener(binding, 2))
            // The form's save: the entry goes back through currentEntry, a new one marked -4 so
            // that it is appended, and the list shows again.
            goForward.setOnClickListener {
                // Nothing happens if the form has no entry.
                val entry = viewModel.currentEntry.value ?: return@setOnClickListener
                // Must be set before currentEntry is assigned, because the observer checks
                // inListMode when it receives the value.
                inListMode = true
                // -3 is the id openLanguageInfo gives a blank entry. Turning it into -4 makes the
                // observer append the entry with a fresh id instead of looking for a match.
                if (entry.roomId == -3) entry.roomId = -4
                viewModel.currentEntry.value = entry
                showLanguageList()
            }

            // A resume that already has languages starts in list view.
            if (resume?.languageXPS?.isNotEmpty() == true) {
                buttonBar.hide()
                navHost.hide()
                addLanguageEmpty.hide()
                inlineBanner.hide()
                addLanguage.show()
                recyclerView.show()
            }

            // DestinationChangeListener gets the binding and the activity so it can react to each
            // form navigation.
            navController.addOnDestinationChangedListener(
                DestinationChangeListener(binding, this@LanguageExperienceActivity)
            )

            inlineBanner
              .loadBanner(adRequest(), "resume")
        }
    }

    /**
     * Every menu item reports as handled. Home either opens the leave dialog, finishes from the
     * list, or returns from the form to the list.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            if (leaveWarningEnabled) {
                showLeaveDialog()
            } else {
                if (inListMode) {
                    finish()
                } else {
                    showLanguageList()
                }
            }
        }
        return true
    }

    /**
     * A null entry opens the form for a new ResumeEntry(-3, 2). An existing entry also gets a copy
     * stored in entryCopy.
     */
    fun openLanguageInfo(entry: ResumeEntry?) {
        entry?.let { viewModel.entryCopy.value = it.copy() }
        val navHostFragment = (supportFragmentManager.findFragmentById(R.id.navHost) as NavHostFragment)
        val navController = navHostFragment.navController

        // inListMode is cleared before currentEntry is set, so the observer does not merge the
        // entry while it is being edited.
        inListMode = false
        viewModel.resetEntry()
        viewModel.currentEntry.value = entry ?: ResumeEntry(-3, 2)
        // Popping the form destination inclusively before navigating keeps only one form on the
        // back stack, however often the form is opened.
        navController.popBackStack(R.id.languageInfoFragment, true)
        navController.navigate(R.id.languageInfoFragment)
        binding.addLanguageEmpty.hide()
        binding.buttonBar.show()
        binding.navHost.show()
        binding.inlineBanner.show()
        binding.addLanguage.hide()
        binding.recyclerView.hide()
    }

    /**
     * In list mode back finishes. On the form it follows the same leave-warning rule as home. Any
     * other destination navigates up.
     */
    override fun onBackPressed() {
        if (inListMode) {
            finish()
        } else {
            val controller = Navigation.findNavController(this, R.id.navHost)
            if (controller.currentDestination?.id == R.id.languageInfoFragment) {
                if (leaveWarningEnabled) {
                    showLeaveDialog()
                } else {
                    showLanguageList()
                }
            } else {
                controller.navigateUp()
            }
        }
    }

    fun showLeaveDialog() {
        // The sheet is shown only while the activity is at least RESUMED.
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) return
        BottomSheetFragment.Builder(
            activity = this,
            fragmentManager = supportFragmentManager
        ).apply {
            iconRes = R.drawable.imagery_modal_warning
            setTitle(R.string.leave_warning)
            setMessage(R.string.leave_question)
            setCancelLabel(getString(R.string.go_back))
            setPositiveButton(
                getString(R.string.exit),
                LanguageExperienceClickHandler(this@LanguageExperienceActivity)
            )
            if (!isFinishing) {
                show()
            }
        }
    }

    /**
     * Always hides the form and button bar. An empty list shows the empty-state views. A non-empty
     * one has reloadLanguages run in a coroutine for the viewModel.
     */
    fun showLanguageList() {
        inListMode = true
        binding.navHost.hide()
        binding.buttonBar.hide()
        // An empty list shows the empty-state views, a non-empty one the list.
        if ((resume?.languageXPS ?: listOf()).isEmpty()) {
            binding.recyclerView.hide()
            binding.inlineBanner.show()
            binding.addLanguage.hide()
            binding.addLanguageEmpty.show()
        } else {
            lifecycleScope.launch {
                reloadLanguages(viewModel)
            }
        }
    }

    /**
     * Stateless inflater passed to BaseBindingActivity to create the view binding.
     */
    private object BindingInflater : (LayoutInflater) -> ActivityLanguageExperienceBinding {
        override fun invoke(inflater: LayoutInflater): ActivityLanguageExperienceBinding {
            return ActivityLanguageExperienceBinding.inflate(inflater)
        }
    }
}
