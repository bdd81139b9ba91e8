/*
 * Provides the form step for an academic degree's course name and institution name. The degree it
 * edits is the view model's current experience, or a fresh Experience(-3, 1) when that is null.
 * onViewCreated prefills both fields and publishes whether the course field is editable, which
 * depends on the degree's training level. It then checks both fields once through validateAndSave
 * and attaches text watchers that share two BooleanHolder flags. validateAndSave copies the text
 * back into the degree and republishes it only while both flags are true.
 */
package com.ixtevik.curriculo.ui.resume.create.xp.degree

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import com.ixtevik.curriculo.R
import unnamed.AcademicDegreeTextWatcher
import unnamed.AcademicDegreeViewModel
import unnamed.AdsLogger
import unnamed.BooleanHolder
import unnamed.Experience
import unnamed.ExperienceFormViewModel
import unnamed.FragmentAcademicDegreeCourseInfoBinding
import unnamed.InstitutionTextWatcher
import unnamed.ViewBindingFragment
import unnamed.ViewModelResolver

class AcademicDegreeCourseInfoFragment :
    ViewBindingFragment<FragmentAcademicDegreeCourseInfoBinding>(FragmentAcademicDegreeCourseInfoBinding::inflate) {

    /**
     * LazyThreadSafetyMode.NONE skips locking, so this must only be read from one thread; here
     * that is the main thread, where fragment callbacks run.
     */
    val viewModel: ExperienceFormViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelResolver.resolve(this, AcademicDegreeViewModel::class)
    }

    /**
     * This is created once on first access. validateAndSave mutates and republishes this same
     * instance, so edits accumulate on one object.
     */
    val degree: Experience by lazy {
        // A new entry when none is being edited
        viewModel.experience.value ?: Experience(-3, 1)
    }

    /**
     * isValid is the AND of both flags. When it is false, nothing is copied and the last published
     * experience stays, but formValid still turns false. For example, (true, false) gives
     * formValid false with the degree unchanged.
     */
    fun validateAndSave(isNameValid: Boolean, isCourseValid: Boolean) {
        // During the first call from onViewCreated the fragment is below RESUMED, so this block is
        // skipped there and onViewCreated sets the flag itself. Later calls from the watchers
        // re-derive it.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)){
            when(degree.trainingLevel){
                8, 9 -> viewModel.courseFieldEnabled.value = false
                else -> viewModel.courseFieldEnabled.value = true
            }
        }
        val isValid: Boolean = isNameValid && isCourseValid
        if (isValid){
            // The text is read straight from the fields, so the saved values always match what is
            // on screen at the moment of the call.
            degree.courseName = binding.courseNameField.text.toString()
            degree.institutionName = binding.institutionNameField.text.toString()
            viewModel.experience.value = degree
        }
        viewModel.formValid.value = isValid
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)

            // Levels 8 and 9 get a fixed course name taken from the level and a locked field.
            // Every other level restores the saved courseName and stays editable.
            when (degree.trainingLevel) {
                8, 9 -> {
                    // Only level 8 or 9 arrives here: 8 shows the elementary_school string and 9
                    // shows high_school.
                    binding.courseNameField.setText(when (degree.trainingLevel) {
                        0 -> getString(R.string.bachelor)
                        1 -> getString(R.string.graduation)
                        2 -> getString(R.string.technologist)
                        3 -> getString(R.string.specialization)
                        4 -> getString(R.string.mba)
                        5 -> getString(R.string.masters)
                        6 -> getString(R.string.doctorage)
                        7 -> getString(R.string.post_doctoral)
                        8 -> getString(R.string.elementary_school)
                        9 -> getString(R.string.high_school)
                        10 -> getString(R.string.technical)
                        11 -> getString(R.string.postgraduate)
                        else -> getString(R.string.level_of_training)
                    })
                    viewModel.courseFieldEnabled.value = false
                }
                else -> {
                    viewModel.courseFieldEnabled.value = true
                    binding.courseNameField.setText(degree.courseName)
                }
            }
            binding.institutionNameField.setText(degree.institutionName)

            binding.setViewModel(viewModel)
            // Using viewLifecycleOwner rather than the fragment ties the binding's LiveData
            // observation to this view, so it stops when the view is destroyed.
            binding.lifecycleOwner = viewLifecycleOwner

            // isNameValid tracks the course name field and isCourseValid tracks the institution
            // field; both are mutable holders shared with the watchers.
            val isNameValid = BooleanHolder()
            isNameValid.value = AdsLogger.hasText(binding.courseNameField.text.toString())
            val isCourseValid = BooleanHolder()
            isCourseValid.value = AdsLogger.hasText(binding.institutionNameField.text.toString())

            // This runs before any typing, so an existing degree with both names filled publishes
            // formValid true at once.
            validateAndSave(isNameValid.value, isCourseValid.value)

            // The watchers are attached only after the setText calls above, so prefilling does not
            // reach them. Each watcher gets both holders, in swapped order.
            binding.courseNameField.addTextChangedListener(AcademicDegreeTextWatcher(this, isNameValid, isCourseValid) )
            binding.institutionNameField.addTextChangedListener( InstitutionTextWatcher(this, isCourseValid, isNameValid) )
    }

    companion object {
        const val INITIAL_LEVEL: Int = 0
    }

}
