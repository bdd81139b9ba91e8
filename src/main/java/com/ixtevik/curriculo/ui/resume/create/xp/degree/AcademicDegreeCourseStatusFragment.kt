/*
 * Runs a form step where the user picks a course status and a training level from popups and types
 * a month/year conclusion date. A self-rescheduling task on the main-thread handler re-reads the
 * three fields every 500 ms while the fragment is resumed. It checks them against each other,
 * writes the parsed date into courseModel, and publishes validity, and the entry when valid, to
 * the view model. Polling starts in onStart, stops in onStop, and is cancelled or restarted by the
 * isPaused observer. Popup choices are stored on courseModel as integer codes, which onViewCreated
 * maps back to display text.
 */
package com.ixtevik.curriculo.ui.resume.create.xp.degree

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import com.ixtevik.curriculo.R
import com.ixtevik.curriculo.databinding.FragmentAcademicDegreeCourseStatusBinding
import java.util.Date
import unnamed.BaseBindingFragment
import unnamed.ConclusionDateWatcher
import unnamed.CourseStatusViewModel
import unnamed.DateMaskTextWatcher
import unnamed.DateParser
import unnamed.FragmentViewModels
import unnamed.ItemListPopup
import unnamed.LevelTextWatcher
import unnamed.PopUpItem
import unnamed.ResumeEntry
import unnamed.StatusTextWatcher
import unnamed.hideKeyboardFromFragment
import unnamed.isNotNullOrEmpty

class AcademicDegreeCourseStatusFragment :
    BaseBindingFragment<FragmentAcademicDegreeCourseStatusBinding>(
        FragmentAcademicDegreeCourseStatusBinding::inflate
    ) {

    /**
     * Built on first access; LazyThreadSafetyMode.NONE skips locking, so this must only be touched
     * from one thread.
     */
    val viewModel: CourseStatusViewModel by lazy(LazyThreadSafetyMode.NONE) {
        FragmentViewModels.getViewModel(this, CourseStatusViewModel::class)
    }

    /**
     * Read from entry once, on first access. The same object is then mutated by the popups and the
     * poll task and put back into entry, so later outside changes to entry are not picked up here.
     */
    private val courseModel: ResumeEntry by lazy { viewModel.entry.value ?: ResumeEntry(-3, 1) }

    /**
     * Bound to the main looper so pollTask runs on the UI thread and may read and write binding
     * views.
     */
    private val handler by lazy { Handler(Looper.getMainLooper()) }

    // Re-validates the form every 500 ms while the fragment is resumed.
    private val pollTask = object : Runnable {
        // Both blocks are skipped unless the fragment is RESUMED, but the task always reschedules
        // itself at the end. The loop therefore only ends through removeCallbacks in onStop or
        // when isPaused becomes true.
        override fun run() {
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                val courseStatus = binding.statusText.text.toString()
                val trainingLevel = binding.levelText.text.toString()
                val conclusionDate = binding.conclusionDateInput.text.toString()

                // A disabled date input, as happens when the status is Unfinished, counts as a
                // valid date whatever text it holds.
                val isValidDate = if (
                    DateMaskTextWatcher.isValidDate(conclusionDate) ||
                    !binding.conclusionDateInput.isEnabled
                ) {
                    true
                } else false
                // Prefixes day 01, so a month/year entry such as "03/2021" becomes the first day
                // of that month; the result is null-checked below.
                val conclusionDateMillis = DateParser.parse("01/$conclusionDate")

                // Seven characters is a complete month/year entry. With a full date, Concluded
                // needs it at or before now and Studying needs it at or after now, so Studying
                // with the current month fails because its first day has passed; any other status
                // fails. With a shorter date only Unfinished passes.
                val isValidField = if (
                    conclusionDate.length == 7
                ) {
                    conclusionDateMillis != null &&
                            (
                                    (courseStatus == getString(R.string.concluded) &&
                                            conclusionDateMillis <= Date()) ||
                                            (courseStatus == getString(R.string.studying) &&
                                                    conclusionDateMillis >= Date())
                                    )
                } else courseStatus == getString(R.string.unfinished)

                // Also rejects the placeholder texts shown before anything is picked.
                val isValid = isValidDate &&
                        courseStatus.isNotNullOrEmpty() &&
                        courseStatus != getString(R.string.status) &&
                        trainingLevel.isNotNullOrEmpty() &&
                        trainingLevel != getString(R.string.level_of_training) &&
                        isValidField

                // When the date counts as valid, the parsed value is stored and the error is
                // cleared. Otherwise an error appears only for a partial 1–6 character entry; an
                // empty or invalid full entry leaves the previous error as it was.
                if (isValidDate) {
                    courseModel.conclusionDate =
                        DateMaskTextWatcher.parseDate(conclusionDate)

                    binding.conclusionDateLayout.error = null
                } else {
                    if (conclusionDate.length in 1..6)
                        binding.conclusionDateLayout.error = getString(R.string.invalid_date)
                }

                // entry is replaced only when the whole form is valid, while isValid is published
                // on every tick.
                if (isValid) {
                    viewModel.entry.value = courseModel
                }

                viewModel.isValid.value = isValid
            }

            // Runs after the first block, so for Unfinished any date stored a moment earlier in
            // the same tick is cleared again here.
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                val status = binding.statusText.text.toString()
                if (status != getString(R.string.unfinished)) {
                    viewModel.isDateEnabled.postValue(true)
                } else {
                    courseModel.conclusionDate = null
                    viewModel.isDateEnabled.postValue(false)
                }
            }
            // Always reschedules, even when the fragment was not resumed.
            handler.postDelayed(this, 500L)
        }
    }

    /**
     * Index 0 gives the status choices and 1 the level choices; any other index gives an empty
     * list. List order only sets popup order: the stored codes are not positions, so technologist
     * is the fourth item but has code 2.
     */
    private fun getOptions(index: Int): List<PopUpItem> =
        when (index) {
            0 -> listOf(
                getString(R.string.studying),
                getString(R.string.concluded),
                getString(R.string.unfinished),
            ).map(::PopUpItem)

            1 -> listOf(
                getString(R.string.elementary_school),
                getString(R.string.high_school),
                getString(R.string.technical),
                getString(R.string.technologist),
                getString(R.string.bachelor),
                getString(R.string.graduation),
                getString(R.string.postgraduate),
                getString(R.string.specialization),
                getString(R.string.mba),
                getString(R.string.masters),
                getString(R.string.doctorage),
                getString(R.string.post_doctoral),
            ).map(::PopUpItem)

            else -> emptyList()
        }

    /**
     * Flips the arrow up while open and back down on dismiss. A choice sets the text and stores
     * code 0, 1 or 2 on courseModel; unknown text stores -1.
     */
    private fun showStatusPopup() {
        binding.statusArrow.setImageResource(R.drawable.ic_arrow_up)

        val popup = ItemListPopup(requireContext(), binding.statusCard, getOptions(0))
        popup.onItemSelected = { selectedItem ->
            binding.statusText.text = selectedItem.text
            binding.statusText.apply {
                // The placeholder keeps the dimmed colour and leaves the stored code untouched.
                if (text == getString(R.string.status))
                    setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimaryLight))
                else {
                    courseModel.courseStatus = when (text.toString()) {
                        getString(R.string.studying) -> 0
                        getString(R.string.concluded) -> 1
                        getString(R.string.unfinished) -> 2
                        else -> -1
                    }

                    setTextColor(ContextCompat.getColor(requireContext(), R.color.colorOnSurface))
                }

                // Set after every selection, including the placeholder branch.
                viewModel.pauseRequested.value = true
            }
            popup.dismiss()
        }
        popup.onDismiss = {
            binding.statusArrow.setImageResource(R.drawable.ic_arrow_down)
        }
        popup.show()
    }

    /**
     * Like showStatusPopup, but hides the keyboard first so the popup is not covered.
     */
    private fun showLevelPopup() {
        binding.levelArrow.setImageResource(R.drawable.ic_arrow_up)
        hideKeyboardFromFragment()

        val popup = ItemListPopup(requireContext(), binding.levelCard, getOptions(1))
        popup.onItemSelected = { selectedItem ->
            binding.levelText.text = selectedItem.text
            binding.levelText.apply {
                if (text == getString(R.string.level_of_training)) {
                    setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimaryLight))
                } else {
                    // These codes must match the reverse mapping in onViewCreated; for example MBA
                    // is stored as 4 and shown again as MBA from 4.
                    courseModel.trainingLevel = when (text.toString()) {
                        getString(R.string.elementary_school) -> 8
                        getString(R.string.high_school) -> 9
                        getString(R.string.technical) -> 10
                        getString(R.string.bachelor) -> 0
                        getString(R.string.graduation) -> 1
                        getString(R.string.postgraduate) -> 11
                        getString(R.string.technologist) -> 2
                        getString(R.string.specialization) -> 3
                        getString(R.string.mba) -> 4
                        getString(R.string.masters) -> 5
                        getString(R.string.doctorage) -> 6
                        getString(R.string.post_doctoral) -> 7
                        else -> -1
                    }

                    setTextColor(ContextCompat.getColor(requireContext(), R.color.colorOnSurface))
                }

                viewModel.pauseRequested.value = true
            }
            popup.dismiss()
        }
        popup.onDismiss = {
            binding.levelArrow.setImageResource(R.drawable.ic_arrow_down)
        }
        popup.show()
    }

    /**
     * First check runs 500 ms after start.
     */
    override fun onStart() {
        super.onStart()
        handler.postDelayed(pollTask, 500L)
    }

    /**
     * Removes any pending run so no tick touches binding while stopped.
     */
    override fun onStop() {
        super.onStop()
        handler.removeCallbacks(pollTask)
    }

    /**
     * Restores the fields from courseModel before attaching watchers, so the initial setText and
     * text assignments do not fire them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.conclusionDateInput.apply {
            setText(DateMaskTextWatcher.formatDate(courseModel.conclusionDate))

            addTextChangedListener(DateMaskTextWatcher(this))
            addTextChangedListener(ConclusionDateWatcher(this@AcademicDegreeCourseStatusFragment))
        }

        binding.statusText.apply {
            // Codes outside 0–2, such as a fresh entry's default, show the placeholder.
            text = when (courseModel.courseStatus) {
                0 -> getString(R.string.studying)
                1 -> getString(R.string.concluded)
                2 -> getString(R.string.unfinished)
                else -> getString(R.string.status)
            }

            // Only a real choice gets the normal text colour; the placeholder keeps its layout
            // colour.
            if (text != getString(R.string.status))
                setTextColor(ContextCompat.getColor(requireContext(), R.color.colorOnSurface))

            addTextChangedListener(StatusTextWatcher(this@AcademicDegreeCourseStatusFragment))
        }
        binding.statusArrow.setOnClickListener { showStatusPopup() }
        binding.statusCard.setOnClickListener { showStatusPopup() }

        binding.levelText.apply {
            // Inverse of the mapping in showLevelPopup; unknown codes show the placeholder.
            text = when (courseModel.trainingLevel) {
                8 -> getString(R.string.elementary_school)
                9 -> getString(R.string.high_school)
                10 -> getString(R.string.technical)
                2 -> getString(R.string.technologist)
                0 -> getString(R.string.bachelor)
                1 -> getString(R.string.graduation)
                11 -> getString(R.string.postgraduate)
                3 -> getString(R.string.specialization)
                4 -> getString(R.string.mba)
                6 -> getString(R.string.doctorage)
                7 -> getString(R.string.post_doctoral)
                5 -> getString(R.string.masters)
                else -> getString(R.string.level_of_training)
            }

            if (text != getString(R.string.level_of_training))
                setTextColor(ContextCompat.getColor(requireContext(), R.color.colorOnSurface))

            addTextChangedListener(LevelTextWatcher(this@AcademicDegreeCourseStatusFragment))
        }
        binding.levelCard.setOnClickListener { showLevelPopup() }
        binding.levelArrow.setOnClickListener { showLevelPopup() }

        // Lets the layout bind to view model fields, updated only while the view's lifecycle is
        // active.
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        // True cancels every pending run; false schedules a fresh run 500 ms later.
        viewModel.isPaused.observe(viewLifecycleOwner) {
            if (it) handler.removeCallbacks(pollTask)
            else handler.postDelayed(pollTask, 500L)
        }
    }

    companion object

}
