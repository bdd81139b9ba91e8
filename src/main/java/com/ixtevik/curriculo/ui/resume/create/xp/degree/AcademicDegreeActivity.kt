/*
 * Shows a resume's academic degree entries as a list and, in place of the list, a two-step form
 * held in a navigation host. The resume comes in through the launching intent, and a copy of its
 * degree list is kept to detect changes. A degree value from the view model is merged into the
 * list by roomId. The merged list is written back into the resume and shown by the adapter; when
 * it differs from the copy, it is also returned as the activity result and saved. The showingList
 * flag decides whether back and up close the screen, return to the list or step back inside the
 * form.
 */
package com.ixtevik.curriculo.ui.resume.create.xp.degree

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
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ixtevik.curriculo.R
import com.ixtevik.curriculo.databinding.ActivityAcademicDegreeBinding
import java.util.ArrayList
import java.util.Date
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.AcademicDegreeAdapter
import unnamed.AcademicDegreeViewModel
import unnamed.AddXpClickListener
import unnamed.BaseActivity
import unnamed.BottomSheetFragment
import unnamed.ContextBottomSheet
import unnamed.DegreeItemListener
import unnamed.GoBackClickListener
import unnamed.InfoDialogFragment
import unnamed.InfoIconClickListener
import unnamed.InfoTextClickListener
import unnamed.NotificationContainerClickListener
import unnamed.NotificationDialogObserver
import unnamed.NotificationsPrompt
import unnamed.NotificationsEvent
import unnamed.NotificationsService
import unnamed.NotificationsViewModel
import unnamed.Resume
import unnamed.ResumeClickListener
import unnamed.ResumeConfigViewModel
import unnamed.ResumeEntry
import unnamed.ResumeSyncObserver
import unnamed.animateProgress
import unnamed.hidden
import unnamed.visible

class AcademicDegreeActivity :
  BaseActivity<ActivityAcademicDegreeBinding>(ActivityAcademicDegreeBinding::inflate), DegreeItemListener {

  val degreeViewModel by viewModel<AcademicDegreeViewModel>()
  private val resumeConfig by viewModel<ResumeConfigViewModel>()
  /**
   * Built lazily so the adapter is only created when it is first used, which happens after
   * onCreate has started.
   */
  private val adapter by lazy {
    AcademicDegreeAdapter(this, adManager)
  }
  val resumeViewModel by viewModel<NotificationsViewModel>()
  /**
   * Copies of each entry as the intent delivered them, taken once in onCreate; the degrees
   * observer compares against this baseline to decide whether anything changed.
   */
  private var originalDegrees = ArrayList<ResumeEntry>()

  lateinit var notificationsService: NotificationsService

  var resume: Resume? = null
  /**
   * True while the list is visible, false while the form is open; back handling, up handling and
   * the degree observer all branch on it.
   */
  var showingList = true

  /**
   * Mirrors the view model's hasChanges value, so the leave warning only appears when the form
   * holds edits.
   */
  private var hasUnsavedChanges = false

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    lifecycleScope.launch {
      // Collection stops below STARTED and restarts on return, so notification dialogs are not
      // driven while the activity is in the background.
      repeatOnLifecycle(Lifecycle.State.STARTED) {
        resumeViewModel.uiState.collect { state ->
          NotificationDialogObserver(this@AcademicDegreeActivity)(state)
        }
      }
    }

    setSupportActionBar(binding.toolbar)
    supportActionBar?.apply {
      setTitle(R.string.education)
      setDisplayHomeAsUpEnabled(true)
      setHomeAsUpIndicator(2131231185)
    }

    notificationsService = NotificationsService(this)
    resumeViewModel.onEvent(
      NotificationsEvent.Setup(notificationsService)
    )

    @Suppress("DEPRECATION")
    resume = intent.getParcelableExtra<Parcelable>("resume") as? Resume
    // Mapping through copy keeps this baseline separate from the list the user goes on to edit.
    originalDegrees = ArrayList(resume?.academicDegreeXPS?.map(ResumeEntry::copy) ?: emptyList())
    val navController = (supportFragmentManager.findFragmentById(
      com.ixtevik.curriculo.R.id.navHost
    ) as NavHostFragment).navController

    binding.recyclerView.apply {
      adapter = this@AcademicDegreeActivity.adapter
      setHasFixedSize(false)
    }
    adapter.submitList(resume?.academicDegreeXPS ?: emptyList())

    degreeViewModel.nextEnabled.observe(this) { isNextEnabled ->
      binding.goForward.isEnabled = isNextEnabled!!
    }
    degreeViewModel.hasChanges.observe(this) { newValue ->
      hasUnsavedChanges = newValue!!
    }
    degreeViewModel.degree.observe(this) { newValue ->
      if (!showingList) {
        return@observe
      }
      if (resume == null) {
        this@AcademicDegreeActivity.resume = Resume()
      }
      val degrees = resume?.academicDegreeXPS?.toMutableList() ?: ArrayList()
      // roomId -4 marks an entry that is not in the list yet
      if (newValue.roomId != -4) {
        val index = degrees.indexOfFirst { it.roomId == newValue.roomId }
        if (index > -1) {
          degrees[index] = newValue
        }
      } else {
        // The new id is one more than the highest existing roomId; for ids 1, 3 and 2 the entry
        // gets 4, and an empty list starts at 1.
        val nextId = if (degrees.isEmpty()) {
          1
        } else {
          1 + (degrees.sortedByDescending { it.roomId }.map { it.roomId }.firstOrNull() ?: 0)
        }
        newValue.roomId = nextId
        degrees.add(newValue)
      }
      degreeViewModel.degrees.value = degrees
    }
    degreeViewModel.degrees.observe(this) { newDegrees ->
      degreeViewModel.hasChanges.postValue(false)
      resume?.academicDegreeXPS = newDegrees!!
      // The list counts as changed if the size differs or any position holds an element that is
      // not equal to the baseline. For example, editing the second of three entries keeps the size
      // but fails contentEquals.
      if (resume?.academicDegreeXPS?.size != originalDegrees.size
        || !resume?.academicDegreeXPS?.toTypedArray()
          .contentEquals(originalDegrees.toTypedArray())
      ) {
        if (resume == null) {
          resume = Resume()
        }
        resume?.lastModified = Date()
        setResult(RESULT_OK, Intent().apply {
          putExtra("resume", resume)
          putExtra("component", "AcademicDegreeActivity")
        })
        lifecycleScope.launch {
          resumeConfig.update(
            Resume::academicDegreeXPS.name, resume?.academicDegreeXPS
          )
        }
      }
      // The adapter is refreshed whether or not the list differs from the baseline.
      adapter.submitList(newDegrees!!)
    }

    binding.run {
      dialogContent.setContent {
        NotificationsPrompt(resumeViewModel)
      }

      notificationDialogContainer.setOnClickListener(
        NotificationContainerClickListener(this@AcademicDegreeActivity, 1)
      )
      infoIcon.setOnClickListener(InfoIconClickListener(this@AcademicDegreeActivity, 1))
      infoText.setOnClickListener(InfoTextClickListener(this@AcademicDegreeActivity, 1))
      addXpEmpty.setOnClickListener(ResumeClickListener(this@AcademicDegreeActivity, 1))
      addXp.setOnClickListener(AddXpClickListener(this, 2))

      // The layout starts in its empty state; a resume that already has degrees switches straight
      // to the list view.
      if (resume?.academicDegreeXPS?.isNotEmpty() == true) {
        buttonBar.hidden()
        navHost.hidden()
        addXpEmpty.hidden()
        inlineBanner.hidden()

        addXp.visible()
        recyclerView.visible()
      }

      goBack.setOnClickListener(GoBackClickListener(navController, 1))
    }

    navController.addOnDestinationChangedListener(ResumeSyncObserver(binding, this, navController))

    binding.inlineBanner.loadBanner(adManager, "resume")
  }

  private fun showDegreeList() {
    showingList = true
    binding.navHost.hidden()
    binding.progressText.hidden()
    binding.progressIndicator.hidden()
    binding.buttonBar.hidden()

    // A null list counts as empty here because isEmpty() != false is true for both null and true.
    if (resume?.academicDegreeXPS?.isEmpty() != false) {
      binding.recyclerView.hidden()
      binding.addXp.hidden()
      binding.inlineBanner.visible()
      binding.addXpEmpty.visible()
    } else {
      binding.recyclerView.visible()
      binding.addXp.visible()
      lifecycleScope.launch {
        // Waits briefly before scrolling so the list can take its new contents first.
        delay(200)
        binding.recyclerView.smoothScrollToPosition(resume?.academicDegreeXPS?.size!!)
      }
    }
  }

  private fun showLeaveWarning() {
    // A warning is only shown while the activity is resumed, so it is never shown from the
    // background.
    if (!lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
      return
    }
    BottomSheetFragment.Builder(this, supportFragmentManager).apply {
      image = R.drawable.imagery_modal_warning
      setTitle(R.string.leave_warning)
      setMessage(R.string.leave_question)
      setNegativeButton(getString(R.string.go_back))
      // Confirming leaves the form and returns to the list view; nothing is saved here.
      setPositiveButton(getString(R.string.exit)) {
        showDegreeList()
      }
      if (!isFinishing) {
        show()
      }
    }
  }

  override fun onItemClick(item: ResumeEntry) {
    ContextBottomSheet.Builder(this, supportFragmentManager).apply {
      // The ids -97 and -100 given to the options are the values matched by the when branches
      // below.
      addOption(-97, R.drawable.ic_edit, -1, getString(R.string.edit))
      addOption(
        -100, R.drawable.ic_delete,
        ContextCompat.getColor(this@AcademicDegreeActivity, R.color.colorError),
        getString(R.string.delete)
      )
      optionListener = { option ->
        when (option.id) {
          -100 -> {
            BottomSheetFragment.Builder(this@AcademicDegreeActivity, supportFragmentManager).apply {
              image = R.drawable.imagery_modal_delete
              setTitle(R.string.delete_prompt)
              setMessage(R.string.delete_message)
              setNegativeButton(getString(R.string.go_back))
              setPositiveButton(
                getString(R.string.delete),
                DeleteDegreeAction(this@AcademicDegreeActivity, item)
              )
              if (!isFinishing) {
                show()
              }
            }
          }

          -97 -> {
            finishEditing(item)
          }
        }
      }
      show()
    }
  }

  /**
   * A null argument means a new entry and is blocked once five or more degrees exist, so a sixth
   * is refused while editing an existing one is still allowed.
   */
  fun finishEditing(newDegree: ResumeEntry?) {
    if (resume != null
      && resume?.academicDegreeXPS != null
      && newDegree == null
      && (resume?.academicDegreeXPS?.count() ?: 0) >= 5
    ) {
      MaterialAlertDialogBuilder(this)
        .setMessage(getString(R.string.add_degree_limit_error))
        .setPositiveButton(getString(android.R.string.ok)) { dialog, _ ->
          dialog.dismiss()
        }
        .show()
      return
    }
    newDegree?.let {
      // A copy is kept as the starting value so edits to the form do not change the list entry in
      // place.
      degreeViewModel.initialDegree.value = it.copy()
    }
    val navController = (supportFragmentManager.findFragmentById(
      com.ixtevik.curriculo.R.id.navHost
    ) as NavHostFragment).navController
    showingList = false
    // Resetting before the new degree is set keeps state from the last form session out of this
    // one.
    degreeViewModel.reset()
    degreeViewModel.degree.value = newDegree ?: ResumeEntry(-3, 1)
    // Popping the first form step (inclusive) before navigating to it makes the form restart at
    // step one instead of stacking a second copy.
    navController.popBackStack(R.id.academicDegreeCourseStatusFragment, true)
    navController.navigate(R.id.academicDegreeCourseStatusFragment)
    binding.run {
      addXpEmpty.hidden()
      buttonBar.visible()
      navHost.visible()
      inlineBanner.visible()
      addXp.hidden()
      recyclerView.hidden()

      progressIndicator.visible()
      // The progress bar starts at half, matching the label built from 1 and 2.
      progressIndicator.animateProgress(50)
      progressText.text = getString(R.string.steps_count_format, 1, 2)
      progressText.visible()
    }
  }

  override fun onBackPressed() {
    // On the list, back closes the screen. On the first form step it returns to the list, warning
    // first if there are unsaved edits. On a later step it moves back one step.
    if (showingList) {
      finish()
    } else {
      val navController = findNavController(com.ixtevik.curriculo.R.id.navHost)
      val isCourseStatusFragment = navController.currentDestination
        ?.id == com.ixtevik.curriculo.R.id.academicDegreeCourseStatusFragment
      if (isCourseStatusFragment) {
        if (hasUnsavedChanges) {
          showLeaveWarning()
        } else {
          showDegreeList()
        }
      } else {
        navController.popBackStack()
      }
    }
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    if (item.itemId == android.R.id.home) {
      // Unsaved changes are checked before showingList, so the warning wins even when the list is
      // showing.
      if (hasUnsavedChanges) {
        showLeaveWarning()
      } else if (showingList) {
        finish()
      } else {
        showDegreeList()
      }
    }
    // Returns true for every menu item, not only home.
    return true
  }

  fun showInstructions() {
    InfoDialogFragment.Builder(supportFragmentManager).apply {
      setMessages(listOf(getString(R.string.education), getString(R.string.academic_degree_instruction)))
      show()
    }
  }

  /** Closes the notification prompt once the user has answered the permission request. */
  class ReloadHandler(private val activity: AcademicDegreeActivity) : () -> Unit {
    override fun invoke() = activity.resumeViewModel.onEvent(NotificationsEvent.Close)
  }

  companion object
}
