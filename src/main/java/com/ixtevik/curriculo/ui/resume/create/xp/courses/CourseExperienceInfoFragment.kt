/*
 * Edits one course entry of a resume. The four inputs are filled from the entry held in the view
 * model. Validity of course, institution and conclusion date is kept in three boolean cells that
 * are shared with the text watchers. Every check goes through saveIfComplete, which copies the
 * inputs into the entry and republishes it only when all three flags are true. The next-button
 * state is published on every call.
 */
package com.ixtevik.curriculo.ui.resume.create.xp.courses

import android.os.Bundle
import android.text.Editable
import android.view.View
import androidx.core.widget.doAfterTextChanged
import kotlin.jvm.internal.Ref
import unnamed.BaseBindingFragment
import unnamed.CourseInstitutionWatcher
import unnamed.CourseTextWatcher
import unnamed.CourseViewModel
import unnamed.CourseWorkloadWatcher
import unnamed.DateMaskTextWatcher
import unnamed.DateMaskTextWatcher.Companion.formatDate
import unnamed.DateMaskTextWatcher.Companion.parseDate
import unnamed.ExperienceViewModel
import unnamed.FragmentCourseXpInfoBinding
import unnamed.ResumeEntry
import unnamed.current
import unnamed.isValidText
import unnamed.obtainViewModel
import unnamed.update

class CourseExperienceInfoFragment :
    BaseBindingFragment<FragmentCourseXpInfoBinding>(FragmentCourseXpInfoBinding::inflate) {

    private val viewModel: ExperienceViewModel by lazy(LazyThreadSafetyMode.NONE) {
        obtainViewModel(CourseViewModel::class)
    }

    /**
     * Resolved once on first access, so the fragment keeps mutating and republishing this same
     * instance even if the view model's value changes later.
     */
    private val experienceInfo: ResumeEntry by lazy {
        viewModel.experience.current() ?: ResumeEntry(-3, 4)
    }

    /**
     * Saves the course xp when every field is valid and publishes
     * whether the user may move on to the next step.
     */
    fun saveIfComplete(isCourseValid: Boolean, isNameValid: Boolean, isDateValid: Boolean) {
        // Example: course true, institution true, date false gives false, so nothing is written to
        // the entry and the next button is disabled.
        val buttonToNext = isCourseValid && isNameValid && isDateValid
        if (buttonToNext) {
            with(experienceInfo) {
                course = binding.courseInput.text.toString()
                courseInstitution = binding.institutionInput.text.toString()
                val workload = binding.workloadInput.text.toString()

                // A blank workload is stored as null instead of being parsed. For example, ""
                // becomes null and "40" becomes 40.
                this.workload = if (workload.isNotBlank()) {
                    workload.toInt()
                } else {
                    null
                }

                courseConclusion = binding.conclusionInput.text.toString().parseDate()
            }

            viewModel.experience.update(experienceInfo)
        }

        // Published even when the inputs are invalid, so a field that turns invalid disables the
        // next button again.
        viewModel.nextButtonEnabled.update(buttonToNext)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // The inputs are prefilled before any of the watchers below are attached, so this
            // setText does not trigger their checks.
            courseInput.setText(experienceInfo.course)
            institutionInput.setText(experienceInfo.courseInstitution)
            workloadInput.setText(experienceInfo.workload?.toString())
            with(conclusionInput) {
                val date = experienceInfo.courseConclusion.formatDate()

                setText(date)
                addTextChangedListener(DateMaskTextWatcher(this))
            }
        }

        val courseEditText: Editable? = binding.courseInput.text
        val instEditText: Editable? = binding.institutionInput.text
        val dateEditText: String? = binding.conclusionInput.text?.toString()

        // Ref.BooleanRef cells are mutable holders. Each watcher receives the same three objects,
        // so a change one of them makes is seen by the others and by the workload listener.
        val courseEditTextIsValid = Ref.BooleanRef().apply {
            element = courseEditText.toString().isValidText()
        }

        val instEditTextIsValid = Ref.BooleanRef().apply {
            element = instEditText.toString().isValidText()
        }

        val dateEditTextIsValid = Ref.BooleanRef().apply {
            // An empty conclusion date counts as valid. Only a non-empty date has to pass
            // DateMaskTextWatcher.isValid.
            element = if (dateEditText.isNullOrEmpty()) {
                true
            } else {
                DateMaskTextWatcher.isValid(dateEditText)
            }
        }

        // The first check runs before any typing, so the next button already matches the prefilled
        // values. For example, an untouched entry loaded from the view model can move on at once.
        saveIfComplete(
            courseEditTextIsValid.element,
            instEditTextIsValid.element,
            dateEditTextIsValid.element
        )

        with(binding) {
            // Each watcher gets the fragment, then its own field's flag first, followed by the
            // other two flags.
            courseInput.addTextChangedListener(
                CourseTextWatcher(
                    this@CourseExperienceInfoFragment,
                    courseEditTextIsValid,
                    instEditTextIsValid,
                    dateEditTextIsValid
                )
            )
            institutionInput.addTextChangedListener(
                CourseInstitutionWatcher(
                    this@CourseExperienceInfoFragment,
                    instEditTextIsValid,
                    courseEditTextIsValid,
                    dateEditTextIsValid
                )
            )
            conclusionInput.addTextChangedListener(
                CourseWorkloadWatcher(
                    this@CourseExperienceInfoFragment,
                    dateEditTextIsValid,
                    courseEditTextIsValid,
                    instEditTextIsValid
                )
            )
            // Workload has no validity flag of its own. Any edit just reruns the check with the
            // current flags, which stores the new workload when everything else is valid.
            workloadInput.doAfterTextChanged {
                saveIfComplete(courseEditTextIsValid.element, instEditTextIsValid.element, dateEditTextIsValid.element)
            }
        }
    }

    companion object
}
