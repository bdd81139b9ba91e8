/*
 * Edits a skill's name and level, restoring both from the view model's entry when the view is
 * created. The level is chosen from a pop-up menu whose titles map to numeric levels, and the same
 * mapping turns a stored level back into its title. Two shared boolean holders, one for the name
 * and one for the level, go to the watchers of the skill field and the level text. updateSaveState
 * republishes the entry only when both are true.
 */
package com.ixtevik.curriculo.ui.resume.create.xp.skills

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.ixtevik.curriculo.R
import com.ixtevik.curriculo.databinding.FragmentSkillXpInfoBinding
import kotlin.jvm.internal.Ref
import unnamed.ArrowClickListener
import unnamed.BaseBindingFragment
import unnamed.ExperienceViewModel
import unnamed.OptionClickListener
import unnamed.PopUpItem
import unnamed.PopUpMenu
import unnamed.ResumeEntry
import unnamed.SkillLevelWatcher
import unnamed.SkillNameWatcher
import unnamed.getViewModel
import unnamed.hideKeyboard

class SkillExperienceInfoFragment : BaseBindingFragment<FragmentSkillXpInfoBinding>(
    FragmentSkillXpInfoBinding::inflate
) {

    val viewModel: ExperienceViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel(ExperienceViewModel::class)
    }

    /**
     * Falls back to a fresh entry when the view model has none; the level menu and updateSaveState
     * both mutate this one instance.
     */
    private val skill: ResumeEntry by lazy {
        viewModel.entry.value ?: ResumeEntry(-3, 3)
    }

    fun updateSaveState(nameEmpty: Boolean, levelEmpty: Boolean) {
        // The parameters are true when a name is typed and a real level, not the placeholder, is
        // shown. Only the name is copied here, because the menu writes the level.
        val canSave = nameEmpty && levelEmpty
        if (canSave) {
            skill.skill = binding.skillEditText.text.toString()
            viewModel.entry.value = skill
        }
        viewModel.canSave.value = canSave
    }

    // Shows the level choices below the level card
    fun showLevelMenu() {
        val currentBinding = binding
        currentBinding.levelArrow.setImageResource(R.drawable.ic_arrow_up)
        hideKeyboard()
        val context = requireContext()
        val levels = listOf(
            PopUpItem(getString(R.string.basic)),
            PopUpItem(getString(R.string.intermediary)),
            PopUpItem(getString(R.string.advanced)),
            PopUpItem(getString(R.string.specialist))
        )
        val popUpMenu = PopUpMenu(context, currentBinding.levelCard, levels)
        // Setting the title fires the text watchers attached to levelTextView, so a pick also
        // reaches SkillLevelWatcher.
        popUpMenu.onItemClick = { item ->
            currentBinding.levelTextView.setText(item.title)
            val levelTextView = currentBinding.levelTextView
            if (levelTextView.text == getString(R.string.level)) {
                levelTextView.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimaryLight))
            } else {
                // Must stay in step with the mapping in onViewCreated; a title matching none of
                // the four stores -1, which restores as the placeholder.
                skill.skillLevel = when (levelTextView.text.toString()) {
                    getString(R.string.basic) -> 0
                    getString(R.string.intermediary) -> 1
                    getString(R.string.advanced) -> 2
                    getString(R.string.specialist) -> 4
                    else -> -1
                }
                levelTextView.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorOnSurface))
            }
            viewModel.changed.value = true
            popUpMenu.dismiss()
        }
        popUpMenu.onDismiss = {
            currentBinding.levelArrow.setImageResource(R.drawable.ic_arrow_down)
        }
        popUpMenu.show()
    }

    // -----------------------------------------------------------------------------------
    // Fragment overrides
    // -----------------------------------------------------------------------------------
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Restore saved level value
        val levelText = when (skill.skillLevel) {
            0 -> getString(R.string.basic)
            1 -> getString(R.string.intermediary)
            2 -> getString(R.string.advanced)
            4 -> getString(R.string.specialist)
            else -> getString(R.string.level)
        }
        binding.levelTextView.setText(levelText)

        // Restore saved skill value
        binding.skillEditText.setText(skill.skill)

        // Change level text color
        if (levelText != getString(R.string.level)) {
            binding.levelTextView.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorOnSurface))
        }

        // Listeners
        val levelClick = OptionClickListener(this, 2)
        binding.levelCard.setOnClickListener(levelClick)
        binding.levelArrow.setOnClickListener(ArrowClickListener(this, 2))

        // Restore save state; the flags are shared by both watchers
        val skillText = binding.skillEditText.text?.toString()
        val currentLevel = binding.levelTextView.text?.toString()
        val nameEmpty = Ref.BooleanRef()
        nameEmpty.element = !skillText.isNullOrEmpty()
        val levelEmpty = Ref.BooleanRef()
        // The placeholder counts as no level. A restored value of 3 therefore leaves this false,
        // and saving stays disabled until a level is picked.
        levelEmpty.element = !currentLevel.isNullOrEmpty()
                && currentLevel != getString(R.string.level)
        // The restored text was set before the watchers below exist, so it fires neither and this
        // call sets the initial state. Each watcher then takes its own flag first and the other
        // flag second.
        updateSaveState(nameEmpty.element, levelEmpty.element)

        // Add Text watchers
        binding.skillEditText.addTextChangedListener(SkillNameWatcher(this, nameEmpty, levelEmpty))
        binding.levelTextView.addTextChangedListener(SkillLevelWatcher(this, levelEmpty, nameEmpty))
    }


    companion object
}
