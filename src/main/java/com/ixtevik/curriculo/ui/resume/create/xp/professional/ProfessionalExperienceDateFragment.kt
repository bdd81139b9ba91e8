/*
 * Edits the start and end dates of an experience held in a shared view model. Both masked fields
 * are filled from that experience when the view is created. A main-thread task, posted on start
 * and removed on stop, repeats every 500 ms: it parses valid dates back into the experience, sets
 * field errors and updates canProceed. The validationPaused observer cancels the pending run and
 * reposts it only when unpaused. Typing an end date turns off the currently-working switch, and
 * that switch lets canProceed pass without a valid end date.
 */
package com.ixtevik.curriculo.ui.resume.create.xp.professional

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import com.ixtevik.curriculo.R
import com.ixtevik.curriculo.databinding.FragmentProfessionalXpDateBinding
import java.util.Date
import unnamed.BindingFragment
import unnamed.CurrentlyWorkingListener
import unnamed.DateMaskTextWatcher
import unnamed.Experience
import unnamed.FragmentViewModels
import unnamed.ProfessionalExperienceViewModel

class ProfessionalExperienceDateFragment :
    BindingFragment<FragmentProfessionalXpDateBinding>(BINDING_INFLATER) {

    companion object {
        private val BINDING_INFLATER: (
            LayoutInflater, ViewGroup?, Boolean
        ) -> FragmentProfessionalXpDateBinding
            get() = FragmentProfessionalXpDateBinding::inflate
    }

    private val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        FragmentViewModels.sharedViewModel(this, ProfessionalExperienceViewModel::class)
    }
    private val today by lazy { Date() }

    private val handler by lazy { Handler(Looper.getMainLooper()) }

    private val experience by lazy {
        // When the view model holds no experience, this falls back to Experience(-1, 0). The lazy
        // value is cached, so every later run mutates and republishes this same instance.
        viewModel.experienceData.value ?: Experience(-1, 0)
    }

    private val validationTask = DateValidationTask()
    /**
     * Set when the end date failed the start-date check on the last run. While it is set, the next
     * run skips clearing the end-field error, so a corrected order only clears that error one run
     * later.
     */
    private var endDateInvalid: Boolean = false

    override fun onResume() {
        super.onResume()
        binding.currentlyWorking.isChecked = viewModel.currentlyWorking.value ?: false
        // Seeds canProceed from the current texts, requiring both dates and ignoring the switch
        // until the task recomputes it.
        viewModel.canProceed.value =
            (DateMaskTextWatcher.isValid(binding.startDate.text.toString(), today)
                    && (DateMaskTextWatcher.isValid(binding.endDate.text.toString(), today)))
    }

    override fun onStart() {
        super.onStart()
        // Starts the validation loop, and onStop removes it, so no run stays queued while the
        // fragment is stopped.
        handler.postDelayed(validationTask, 500L)
    }

    override fun onStop() {
        super.onStop()
        handler.removeCallbacks(validationTask)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.startDate.apply {
            setText(DateMaskTextWatcher.toDateMask(experience.startDate))
            addTextChangedListener(DateMaskTextWatcher(this))
        }
        binding.endDate.apply {
            setText(DateMaskTextWatcher.toDateMask(experience.endDate))
            addTextChangedListener(DateMaskTextWatcher(this))
        }
        // Any non-empty start-date edit also marks the end date as touched.
        binding.startDate.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                if (!p0.isNullOrEmpty()) {
                    viewModel.endDateTouched.value = true
                }
            }
        })

        binding.endDate.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                if (!p0.isNullOrEmpty()) {
                    viewModel.endDateTouched.value = true
                    // An entered end date and the currently-working switch are never left on
                    // together by typing.
                    binding.currentlyWorking.isChecked = false
                }
            }
        })

        binding.currentlyWorking.setOnCheckedChangeListener(CurrentlyWorkingListener(this))
        binding.currentlyWorking.isChecked = viewModel.currentlyWorking.value ?: false

        viewModel.validationPaused.observe(viewLifecycleOwner) { isPaused ->
            handler.removeCallbacks(validationTask)
            // Each change cancels the queued run first, so unpausing never leaves two loops
            // posting in parallel.
            if (!isPaused) handler.postDelayed(
                validationTask, 500L
            )
        }
    }

    // Re-validates both dates and reschedules itself every 500 ms.
    private inner class DateValidationTask : Runnable {
        override fun run() {
            // Both blocks act only while RESUMED; otherwise the task just reschedules itself and
            // keeps polling.
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                val startDateIsValid = DateMaskTextWatcher.isValid(binding.startDate.text.toString(), today)
                val endDateIsValid = DateMaskTextWatcher.isValid(binding.endDate.text.toString(), today)
                if (startDateIsValid) {
                    // A valid start date is parsed into the cached experience and republished.
                    // Invalid non-empty text shows the invalid-date error, and empty text leaves
                    // the error as it was.
                    experience.startDate = DateMaskTextWatcher.parseDate(
                        binding.startDate.text.toString()
                    )

                    viewModel.experienceData.value = experience

                    binding.startDateField.error = null
                } else if (binding.startDate.text.toString().isNotEmpty()) {
                    binding.startDateField.error = getString(R.string.invalid_date)
                }
                // The second block recomputes canProceed in the same run, adding the end-date
                // check against the start date.
                viewModel.canProceed.value =
                    (startDateIsValid && (endDateIsValid || binding.currentlyWorking.isChecked))
            }

            if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                val isEndDateValid = DateMaskTextWatcher.isValid(
                    binding.endDate.text.toString(), today
                )
                val isStartDateValid = DateMaskTextWatcher.isValid(
                    binding.startDate.text.toString(), today
                )
                var validEndDate = isEndDateValid
                if (isEndDateValid) {
                    experience.endDate = DateMaskTextWatcher.parseDate(
                        binding.endDate.text.toString()
                    )

                    viewModel.experienceData.value = experience

                    if (!endDateInvalid)
                        binding.endDateField.error = null

                    // The start text is re-validated against the parsed end date instead of today.
                    // Failing that check flags the end field and blocks canProceed even though the
                    // end date itself parsed.
                    if (isStartDateValid && !DateMaskTextWatcher.isValid(
                            binding.startDate.text.toString(),
                            experience.endDate
                        )
                    ) {
                        binding.endDateField.error = getString(R.string.invalid_end_date)

                        endDateInvalid = true
                        validEndDate = false
                    } else
                        endDateInvalid = false

                } else if (!binding.currentlyWorking.isChecked && binding.endDate.text.toString().isNotEmpty()) {
                    binding.endDateField.error = getString(R.string.invalid_date)
                }
                // Example: a valid start, an end date failing the start check and the switch on
                // give validEndDate false, but canProceed is still true.
                viewModel.canProceed.value =
                    isStartDateValid && (validEndDate || binding.currentlyWorking.isChecked)
            }

            // Reschedules on every run; only onStop or a validationPaused change removes the
            // pending run.
            handler.postDelayed(this, 500L)
        }
    }
}
