/*
 * Hosts the skills step of resume editing: a list of the resume's skill entries and, in a
 * navigation host, a form for adding or editing one. The resume arrives as an intent extra.
 * Opening the editor seeds skillsViewModel.skillList, and the save button pushes the entry back
 * through skillList, whose observer assigns or matches a roomId and publishes the whole list to
 * savedSkills. The savedSkills observer writes the list into the resume. When the list differs
 * from the copy taken at start, it returns the resume as the activity result and hands it to
 * actionViewModel.
 */
package com.ixtevik.curriculo.ui.resume.create.xp.skills

import android.app.Activity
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
import com.ixtevik.curriculo.databinding.ActivitySkillExperienceBinding
import com.ixtevik.curriculo.R
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.ActionViewModel
import unnamed.ActionViewModelEvent
import unnamed.BottomSheetFragment
import unnamed.ContextBottomSheet
import unnamed.NotificationsService
import unnamed.Resume
import unnamed.ResumeEntry
import unnamed.ResumeViewModel
import unnamed.SkillOptionsListener
import unnamed.SkillsAdapter
import unnamed.SkillsScreen
import unnamed.SkillsViewModel
import unnamed.ViewBindingActivity
import unnamed.hide
import unnamed.show
import java.util.Date

/**
 * Passed as the SkillOptionsListener to SkillsAdapter, which receives this activity when it is
 * built.
 */
class SkillExperienceActivity : ViewBindingActivity<ActivitySkillExperienceBinding>(ActivitySkillExperienceBinding::inflate), SkillOptionsListener {

    val skillsViewModel: SkillsViewModel by viewModel()
    private val resumeViewModel: ResumeViewModel by viewModel()
    /**
     * Built on the first read of value in onCreate, so adsManager from the base class is read then
     * and not when fields are initialized.
     */
    private val skillsAdapter: Lazy<SkillsAdapter> = lazy {
        SkillsAdapter(this, adsManager)
    }
    private val actionViewModel: ActionViewModel by viewModel()
    private lateinit var notificationsService: NotificationsService
    var resume: Resume? = null
    /**
     * Copies of the entries as they arrived; each savedSkills update is compared with it to decide
     * whether a result is set.
     */
    private var originalSkills = arrayListOf<ResumeEntry>()
    /**
     * False while the form is showing. The skillList observer ignores updates then, so the draft
     * placed there by openSkillEditor is not committed until goForward sets this back to true.
     */
    private var isOnList = true
    /**
     * Mirrors skillsViewModel.isLoading; back and up use it to show the leave warning instead of
     * closing.
     */
    private var isLoading = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setTitle(R.string.skills)
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_close)
        }
        val uiEvent = actionViewModel.uiEvent
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The emission only acts as a trigger: handleEvent receives the activity, not the
                // emitted value. Collection stops below STARTED and restarts when the activity
                // returns to it.
                uiEvent.collect {
                    actionViewModel.handleEvent(this@SkillExperienceActivity)
                }
            }
        }

        // Null when the extra is missing or is not a Resume; in that case a Resume is created when
        // the first skill is saved.
        resume = intent.getParcelableExtra<Parcelable>("resume") as? Resume
        // Each entry is copied, so later assignments on the resume's own entries leave this
        // baseline as it was. No resume or no skills gives an empty list.
        originalSkills = resume?.skillXPS?.toMutableList()?.map { it.copy() }?.toMutableList() as ArrayList<ResumeEntry>? ?: arrayListOf()

        notificationsService = NotificationsService(this)
        // The service must exist before this Init event, which hands it to actionViewModel.
        actionViewModel.onEvent(ActionViewModelEvent.Init(notificationsService))

        val activityHost = supportFragmentManager.findFragmentById(R.id.navHost) as NavHostFragment
        val navController = activityHost.navController
        //recycler view to show skills
        binding.recyclerView.apply {
            adapter = skillsAdapter.value
            setHasFixedSize(false)
        }
        //supply the adapter data
        skillsAdapter.value.submit(
            resume?.skillXPS ?: listOf()
        )
        //enable the forward button only while the skill is valid
        skillsViewModel.isSkillValid.observe(this) { skillIsValid ->
            binding.goForward.isEnabled = skillIsValid
        }
        //warn before leaving while loading
        skillsViewModel.isLoading.observe(this) { displayLoadingView ->
            isLoading = displayLoadingView
        }

        skillsViewModel.skillList.observe(this) {
            //only handle edited skills while the list is shown
            if(!isOnList)
                return@observe

            if(resume == null)
                resume = Resume()

            val skillList = resume?.skillXPS?.toMutableList() ?: mutableListOf()
            // A new entry gets one more than the highest roomId in the list, or 1 when the list is
            // empty; with ids 1, 2 and 5 it gets 6.
            if(it.roomId == NEW_ENTRY_ID) {
                it.roomId = 1

                if(skillList.isNotEmpty()){
                    it.roomId = (skillList.sortedBy { skill -> skill.roomId }.map { skill -> skill.roomId }.maxOrNull() ?: 0) + 1
                }

                skillList.add(it)
            } else {
                // An edited entry replaces the one with the same roomId; if none matches, the list
                // is published unchanged.
                val index = skillList.indexOfFirst { skill -> skill.roomId == it.roomId }
                if(index > -1){
                    skillList[index] = it
                }
            }

            // Publishing always goes through savedSkills, even when nothing was added or replaced.
            skillsViewModel.savedSkills.value = skillList
        }
        skillsViewModel.savedSkills.observe(this) {
            skillsViewModel.isLoading.postValue(false)
            resume?.skillXPS = it
            // When the list equals the baseline in size and element by element, only the adapter
            // is refreshed and the activity result is left as it is.
            if(resume?.skillXPS?.size == originalSkills.size && resume?.skillXPS?.toTypedArray().contentEquals(originalSkills.toTypedArray())){
                skillsAdapter.value.submit(it)
                return@observe
            }
            if(resume == null)
                resume = Resume()
            // Stamped only when the list differs from the baseline; the result carries the resume
            // and this screen's name for the caller.
            resume?.lastModified = Date()
            val intentBack = Intent()
            intentBack.putExtra("resume", resume)
            intentBack.putExtra("component", "SkillExperienceActivity")
            setResult(Activity.RESULT_OK, intentBack)
            // Launched in lifecycleScope, so it is cancelled if the activity is destroyed before
            // it finishes.
            lifecycleScope.launch { actionViewModel.getTopLevelResume(resume) }
            skillsAdapter.value.submit(it)
        }

        binding.apply {
            dialogContent.setContent {
                SkillsScreen(actionViewModel)
            }
            // Tapping the dialog container acts like back.
            notificationDialogContainer.setOnClickListener {
                onBackPressed()
            }
            infoIcon.setOnClickListener {
                infoText.performClick()
            }
            infoText.setOnClickListener {
                openSkillEditor(null)
            }
            addSkillEmpty.setOnClickListener {
                openSkillEditor(null)
            }
            // All add buttons end in openSkillEditor(null), which opens a blank draft.
            addSkill.setOnClickListener {
                addSkillEmpty.performClick()
            }
            // The form's save: the skill goes back through skillList, a new one marked -4 so that
            // it is appended, and the review step returns the screen to the list.
            goForward.setOnClickListener {
                val skill = skillsViewModel.skillList.value ?: return@setOnClickListener
                isOnList = true
                // -3 is the roomId of the blank draft made by openSkillEditor.
                if (skill.roomId == -3) skill.roomId = NEW_ENTRY_ID
                skillsViewModel.skillList.value = skill
                // Arriving at skillReviewFragment triggers the destination listener below, which
                // shows the list.
                navController.navigate(R.id.skillReviewFragment)
            }

            // When skills are already present, the screen starts on the list instead of the form
            // and empty state.
            if((resume?.skillXPS ?: listOf()).isNotEmpty()) {
                buttonBar.hide()
                navHost.hide()
                addSkillEmpty.hide()
                inlineBanner.hide()
                addSkill.show()
                recyclerView.show()
            }
        }

        // Any arrival at the review screen switches back to the list view, whichever path led
        // there.
        navController.addOnDestinationChangedListener { _, destination, _ ->

            when(destination.id){
                R.id.skillReviewFragment -> {
                    showSkillList()
                }
            }

        }

        binding.inlineBanner.loadBanner(adsManager, "resume")
    }

    /**
     * Returns true for every item. Up warns while loading even on the list, unlike back; otherwise
     * it closes from the list or returns to the list from the form.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            android.R.id.home -> {
                if(isLoading){
                    showLeaveWarning()
                    return true
                } else if(isOnList){
                    finish()
                } else {
                    showSkillList()
                }
            }
        }

        return true
    }

    /**
     * Shows edit and delete options for one entry. Delete asks for confirmation and leaves the
     * removal to SkillDeleteListener, which gets this activity and the entry.
     */
    override fun onSkillOptions(skill: ResumeEntry) {
        val contextOptions = ContextBottomSheet.Builder(
            this,
            supportFragmentManager)

        contextOptions.apply {
            addOption(
                OPTION_EDIT,
                R.drawable.ic_edit,
                color = -1,
                title = getString(R.string.edit)
            )

            addOption(
                OPTION_DELETE,
                R.drawable.ic_delete,
                color = ContextCompat.getColor(this@SkillExperienceActivity, R.color.colorError),
                title = getString(R.string.delete)
            )

            optionListener = { option ->
                when(option.id){
                    OPTION_EDIT -> {
                        openSkillEditor(skill)
                    }
                    OPTION_DELETE -> {
                        BottomSheetFragment.Builder(this@SkillExperienceActivity, supportFragmentManager).apply {
                            iconRes = R.drawable.imagery_modal_delete
                            title(R.string.delete_prompt)
                            message(R.string.delete_message)
                            negative = getString(R.string.go_back)
                            positive(getString(R.string.delete), SkillDeleteListener(this@SkillExperienceActivity, skill))
                            // The sheet is not shown if the activity is already closing.
                            if(!isFinishing)
                                show()
                        }
                    }
                }
            }

            show()
        }
    }

    /**
     * Null opens a blank draft with roomId -3; otherwise the entry itself goes to skillList and a
     * copy goes to selectedSkill. isOnList is cleared before seeding, so the skillList observer
     * ignores the seed.
     */
    fun openSkillEditor(skill: ResumeEntry?){
        if(skill != null) {
            skillsViewModel.selectedSkill.value = skill.copy()
        }

        val activityHost = supportFragmentManager.findFragmentById(R.id.navHost) as NavHostFragment
        val navController = activityHost.navController
        isOnList = false
        skillsViewModel.clear()
        skillsViewModel.skillList.value = skill ?: ResumeEntry(-3, 3)
        // Pops any existing skillInfoFragment entry, inclusive, so the form opens as a new
        // destination instead of stacking on an old one.
        navController.popBackStack(R.id.skillInfoFragment, true)
        navController.navigate(R.id.skillInfoFragment)
        binding.apply {
            addSkillEmpty.hide()
            buttonBar.show()
            navHost.show()
            inlineBanner.show()
            addSkill.hide()
            recyclerView.hide()
        }
    }

    /**
     * From the list, back closes at once. On the form's first screen it warns while loading or
     * returns to the list. On deeper form screens it pops one step.
     */
    override fun onBackPressed() {

        if(isOnList){
            finish()
        } else {
            val navController = findNavController(R.id.navHost)
            val currentDestination = navController.currentDestination
            if (currentDestination != null && currentDestination.id == R.id.skillInfoFragment) {
                if(isLoading) {
                    showLeaveWarning()
                } else {
                    showSkillList()
                }
            } else {
                navController.popBackStack()
            }
        }

    }

    fun showLeaveWarning(){
        // Does nothing unless the activity is resumed, so no sheet is shown from a paused or
        // stopped state.
        if(!lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED))
            return

        BottomSheetFragment.Builder(this@SkillExperienceActivity, supportFragmentManager).apply {
            iconRes = R.drawable.imagery_modal_warning
            title(R.string.leave_warning)
            message(R.string.leave_question)
            negative = getString(R.string.go_back)
            // Confirming finishes the activity.
            positive(getString(R.string.exit)) {
                finish()
            }

            if(!isFinishing) {
                show()
            }
        }
    }

    /**
     * Restores the list view, or the empty state with its add button and banner when the resume
     * has no skills.
     */
    fun showSkillList(){
        isOnList = true
        binding.apply {
            navHost.hide()
            buttonBar.hide()
            if((resume?.skillXPS ?: listOf()).isEmpty()) {
                recyclerView.hide()
                inlineBanner.show()
                addSkill.hide()
                addSkillEmpty.show()
            } else {
                lifecycleScope.launch {
                    addSkillEmpty.hide()
                    inlineBanner.hide()
                    addSkill.show()
                    recyclerView.show()
                }
            }
        }
    }

    /**
     * Wraps a Retry event for the activity's actionViewModel as a no-argument function.
     */
    inner class RetryAction(private val activity: SkillExperienceActivity) : () -> Unit {
        override fun invoke() {
            activity.actionViewModel.onEvent(ActionViewModelEvent.Retry)
        }
    }

    companion object {
        /**
         * Option ids passed to addOption and matched in the option listener.
         */
        private const val OPTION_EDIT = -97
        private const val OPTION_DELETE = -100

        // room id of an entry that has not been added to the list yet
        private const val NEW_ENTRY_ID = -4
    }

}
