/*
 * Edits a reference's name, company, email, relation and phone, restoring the fields from the view
 * model's entry and writing them back while the entry can be saved. onViewCreated creates four
 * shared boolean holders, one per required field, and hands them to the field watchers, which
 * update them and call updateSaveState. That method copies all five fields into the same entry
 * object and republishes it only when all four holders are true. Phone is copied but never
 * required.
 */
package com.ixtevik.curriculo.ui.resume.create.xp.references

import android.os.Bundle
import android.view.View
import com.ixtevik.curriculo.databinding.FragmentReferenceXpInfoBinding
import kotlin.jvm.internal.Ref
import unnamed.BaseBindingFragment
import unnamed.CompanyTextWatcher
import unnamed.EmailTextWatcher
import unnamed.ExperienceViewModel
import unnamed.NameTextWatcher
import unnamed.PhoneMaskWatcher
import unnamed.PhoneTextWatcher
import unnamed.ReferenceEditorViewModel
import unnamed.RelationTextWatcher
import unnamed.ResumeEntry
import unnamed.getViewModel

class ReferenceExperienceInfoFragment : BaseBindingFragment<FragmentReferenceXpInfoBinding>(
    FragmentReferenceXpInfoBinding::inflate
) {

    private val viewModel: ExperienceViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel(ReferenceEditorViewModel::class)
    }

    /**
     * Falls back to a fresh entry when the view model has none; this single instance is mutated
     * and reassigned to entry on every update that can be saved.
     */
    val reference: ResumeEntry by lazy {
        viewModel.entry.value ?: ResumeEntry(-3, 5)
    }

    fun updateSaveState(nameEmpty: Boolean, companyEmpty: Boolean,
                        emailEmpty: Boolean, relationEmpty: Boolean) {
        // Every call sets changed, including the restore call from onViewCreated before any edit.
        viewModel.changed.value = true
        // Each parameter is true when its field has text. A blank email with the other three
        // filled gives false, which leaves the entry as it was and disables saving.
        val canSave = nameEmpty && companyEmpty && emailEmpty && relationEmpty
        if (canSave) {
            reference.referenceName = binding.nameEditText.text.toString()
            reference.referenceCompany = binding.companyEditText.text.toString()
            reference.referenceEmail = binding.emailEditText.text.toString()
            reference.referenceProfessionalRelation = binding.relationEditText.text.toString()
            reference.referencePhone = binding.phoneEditText.text.toString()
            viewModel.entry.value = reference
        }
        viewModel.canSave.value = canSave
    }

    // -----------------------------------------------------------------------------------
    // Fragment overrides
    // -----------------------------------------------------------------------------------
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Restore saved values
        binding.nameEditText.setText(reference.referenceName)
        binding.emailEditText.setText(reference.referenceEmail)
        binding.phoneEditText.setText(reference.referencePhone)
        binding.relationEditText.setText(reference.referenceProfessionalRelation)
        binding.companyEditText.setText(reference.referenceCompany)

        // Add textWatcher for phoneNumber visualization
        binding.phoneEditText.addTextChangedListener(PhoneMaskWatcher(binding.phoneEditText))

        // Restore save state and visualization; the flags are shared by all watchers
        val nameEmpty = Ref.BooleanRef()
        nameEmpty.element = !binding.nameEditText.text.isNullOrEmpty()
        val companyEmpty = Ref.BooleanRef()
        companyEmpty.element = !binding.companyEditText.text.isNullOrEmpty()
        val emailEmpty = Ref.BooleanRef()
        emailEmpty.element = !binding.emailEditText.text.isNullOrEmpty()
        val relationEmpty = Ref.BooleanRef()
        relationEmpty.element = !binding.relationEditText.text.isNullOrEmpty()
        // The fields were filled before any watcher was attached, so restoring them fires no
        // watcher and this call sets the initial save state instead.
        updateSaveState(nameEmpty.element, companyEmpty.element, emailEmpty.element, relationEmpty.element)


        // Each watcher takes its own field's holder first and then the other three, so it can
        // update its own flag and still read the rest. The phone watcher takes the four in name,
        // company, email, relation order and has no holder of its own.
        binding.nameEditText.addTextChangedListener(NameTextWatcher(this, nameEmpty,
            companyEmpty, emailEmpty, relationEmpty))

        binding.companyEditText.addTextChangedListener(CompanyTextWatcher(this, companyEmpty,
            nameEmpty, emailEmpty, relationEmpty))

        binding.emailEditText.addTextChangedListener(EmailTextWatcher(this, emailEmpty,
            nameEmpty, companyEmpty, relationEmpty))

        binding.relationEditText.addTextChangedListener(RelationTextWatcher(this,
            relationEmpty, nameEmpty, companyEmpty, emailEmpty))

        binding.phoneEditText.addTextChangedListener(PhoneTextWatcher(this,
            nameEmpty, companyEmpty, emailEmpty, relationEmpty))
    }


    companion object {
        const val DEFAULT_INDEX = 0
    }
}
