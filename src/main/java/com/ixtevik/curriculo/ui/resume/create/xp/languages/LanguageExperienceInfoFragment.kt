/*
 * Provides the form step for one language entry: a free-text name plus a level picked from a
 * four-item popup menu. The level is stored in language.languageLevel as an index from 0 to 3 and
 * shown as its label in titleText. The level counts as valid only while titleText holds real text
 * that differs from the "level" placeholder. validateAndSave copies the name and republishes the
 * entry while both flags are true. Menu selections change titleText, which reaches the level
 * watcher.
 */
package com.ixtevik.curriculo.ui.resume.create.xp.languages

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.ixtevik.curriculo.R
import unnamed.AdsLogger
import unnamed.BooleanHolder
import unnamed.CustomPopupMenu
import unnamed.Experience
import unnamed.ExperienceFormViewModel
import unnamed.FragmentLanguageXpInfoBinding
import unnamed.KeyboardUtils
import unnamed.LanguageLevelTextWatcher
import unnamed.LanguageNameTextWatcher
import unnamed.OpenLevelMenuListener
import unnamed.PopUpItem
import unnamed.ToggleLevelMenuListener
import unnamed.ViewBindingFragment
import unnamed.ViewModelResolver

class LanguageExperienceInfoFragment : ViewBindingFragment<FragmentLanguageXpInfoBinding>(FragmentLanguageXpInfoBinding::inflate) {

    val viewModel: ExperienceFormViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelResolver.resolve(this, ExperienceFormViewModel::class)
    }

    /**
     * This is built once on first use. Both the menu callback and validateAndSave write into this
     * same object.
     */
    val language: Experience by lazy {
        // A new entry when none is being edited
        viewModel.experience.value ?: Experience(-3, 2)
    }

    /**
     * Only the name is copied here. The level is written by the menu callback, so the object can
     * hold a new level even while the form is invalid and unpublished.
     */
    fun validateAndSave(isLanguageValid: Boolean, isLevelValid: Boolean){
        val isValid: Boolean = isLanguageValid && isLevelValid
        if (isValid){
            language.language = binding.nameField.text.toString()
            viewModel.experience.value = language
        }
        viewModel.formValid.value = isValid
    }

    /**
     * This swaps the arrow to point up and hides the keyboard before opening the menu anchored on
     * cardView.
     */
    fun showLevelMenu(){
        val menuBinding = binding
        menuBinding.avatarImage.setImageResource(R.drawable.ic_arrow_up)
        KeyboardUtils.hideKeyboard(this)

        val popupMenu = CustomPopupMenu(
            requireContext(),
            binding.cardView,
            mutableListOf(
                PopUpItem(getString(R.string.basic)),
                PopUpItem(getString(R.string.intermediary)),
                PopUpItem(getString(R.string.advanced)),
                PopUpItem(getString(R.string.fluent)),
            )
        )
        // Setting titleText fires the level watcher attached in onViewCreated. levelChanged is set
        // to true whichever branch runs.
        popupMenu.onItemSelected = {
                item ->
            menuBinding.titleText.text = item.title
            if (menuBinding.titleText.text == getString(R.string.level)) {
                menuBinding.titleText.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimaryLight))
            } else {
                // The label is mapped back to an index by comparing it with each item string; for
                // example, the advanced label gives 2, and any unmatched text gives -1.
                language.languageLevel = when {
                    menuBinding.titleText.text.toString() == getString(R.string.basic) -> 0
                    menuBinding.titleText.text.toString() == getString(R.string.intermediary) -> 1
                    menuBinding.titleText.text.toString() == getString(R.string.advanced) -> 2
                    menuBinding.titleText.text.toString() == getString(R.string.fluent) -> 3
                    else -> -1
                }
                menuBinding.titleText.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorOnSurface))
            }
            viewModel.levelChanged.value = true
            popupMenu.dismiss()
        }
        // This restores the down arrow that showLevelMenu replaced with the up arrow.
        popupMenu.onDismiss = {
            menuBinding.avatarImage.setImageResource(R.drawable.ic_arrow_down)
        }
        popupMenu.show()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

            // Only indexes 0 to 3 have labels; any other stored value shows the placeholder.
            val levelText = when (language.languageLevel){
                0 -> getString(R.string.basic)
                1 -> getString(R.string.intermediary)
                2 -> getString(R.string.advanced)
                3 -> getString(R.string.fluent)
                else -> getString(R.string.level)
            }
            binding.titleText.text = levelText
            binding.nameField.setText(language.language)
            // Only a real level gets the onSurface color; the placeholder keeps the layout's
            // color.
            if (levelText != getString(R.string.level))
                binding.titleText.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorOnSurface))

            binding.cardView.setOnClickListener(OpenLevelMenuListener(this, 2))
            binding.avatarImage.setOnClickListener(ToggleLevelMenuListener(this, 2))

            // Safe calls keep a null text as null, which is handed to AdsLogger.hasText unchanged.
            val languageName: String? = binding.nameField.text?.toString()
            val languageLevel: String? = binding.titleText.text?.toString()

            val isLanguageValid = BooleanHolder()
            isLanguageValid.value = AdsLogger.hasText(languageName)
            val isLevelValid = BooleanHolder()
            // Because the placeholder counts as invalid, an entry whose level is outside 0 to 3
            // starts with formValid false.
            isLevelValid.value = AdsLogger.hasText(languageLevel) && languageLevel != getString(R.string.level)

            validateAndSave(isLanguageValid.value, isLevelValid.value)

            // The watchers are attached after the prefill, so only later typing and menu
            // selections trigger them. Each watcher gets both holders, in swapped order.
            binding.nameField.addTextChangedListener(LanguageNameTextWatcher(this, isLanguageValid, isLevelValid))
            binding.titleText.addTextChangedListener(LanguageLevelTextWatcher(this, isLevelValid, isLanguageValid))

    }

    companion object

}
