/*
 * Edits the name and description of one custom experience. Both fields are prefilled from the
 * entry in the view model, and their validity is tracked in two shared boolean cells.
 * saveCustomExperience copies both texts into the entry and republishes it only when both are
 * valid. Every call also marks the info step as visited and publishes the next-button state.
 */
package com.ixtevik.curriculo.ui.resume.create.xp.custom

import android.os.Bundle
import android.view.View
import kotlin.jvm.internal.Ref
import unnamed.BaseBindingFragment
import unnamed.CustomDescriptionWatcher
import unnamed.ExperienceTextWatcher
import unnamed.ExperienceViewModel
import unnamed.FragmentCustomXpInfoBinding
import unnamed.Experience
import unnamed.current
import unnamed.update
import unnamed.isValidText
import unnamed.obtainViewModel

class CustomExperienceInfoFragment :
    BaseBindingFragment<FragmentCustomXpInfoBinding>(FragmentCustomXpInfoBinding::inflate) {

    private val viewModel: ExperienceViewModel by lazy(LazyThreadSafetyMode.NONE) {
        obtainViewModel(ExperienceViewModel::class)
    }

    /**
     * Read once on first access. With nothing in the view model, a fresh Experience is created.
     */
    private val experienceInfo: Experience by lazy {
        viewModel.experience.current() ?: Experience(-3, 6)
    }

    fun saveCustomExperience(isNameValid: Boolean, isDescriptionValid: Boolean) {
        // Set on every call, including the first one from onViewCreated, so opening the screen
        // alone marks it as visited.
        viewModel.customInfoVisited.update(true)
        // Example: name valid and description blank gives false, so the entry is not saved and the
        // next button is disabled.
        val buttonToNext = isNameValid && isDescriptionValid

        if (buttonToNext) {
            with(experienceInfo) {
                customName = binding.nameInput.text.toString()
                customDescription = binding.descriptionInput.text.toString()
            }

            viewModel.experience.update(experienceInfo)
        }

        viewModel.nextButtonEnabled.update(buttonToNext)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            nameInput.setText(experienceInfo.customName)
            descriptionInput.setText(experienceInfo.customDescription)
        }

        // The same holder objects go to both watchers, so each watcher can read the other field's
        // current validity.
        val experienceNameEditTextIsValid = Ref.BooleanRef().apply {
            element = binding.nameInput.text.toString().isValidText()
        }

        val experienceDescriptionEditTextIsValid = Ref.BooleanRef().apply {
            element = binding.descriptionInput.text.toString().isValidText()
        }

        with(binding) {
            // The first check reflects the prefilled texts before the user types anything.
            saveCustomExperience(
                experienceNameEditTextIsValid.element,
                experienceDescriptionEditTextIsValid.element
            )

            // The watchers get their own flag first, then the fragment, then the other field's
            // flag.
            nameInput.addTextChangedListener(
                ExperienceTextWatcher(
                    experienceNameEditTextIsValid,
                    this@CustomExperienceInfoFragment,
                    experienceDescriptionEditTextIsValid
                )
            )

            descriptionInput.addTextChangedListener(
                CustomDescriptionWatcher(
                    experienceDescriptionEditTextIsValid,
                    this@CustomExperienceInfoFragment,
                    experienceNameEditTextIsValid
                )
            )
        }
    }

    companion object
}
