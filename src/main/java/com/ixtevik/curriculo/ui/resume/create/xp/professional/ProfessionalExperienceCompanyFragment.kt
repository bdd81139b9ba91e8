/*
 * Binds the role and company fields to the experience entry held by
 * ProfessionalExperienceViewModel. The entry is read lazily once and reused, and onViewCreated
 * fills both fields from it before attaching any watcher. Each field gets its own watcher, and
 * both watchers receive this fragment and the same two holders of the current texts, with their
 * own field's holder passed first. validateAndSave posts the step's validity, and when both
 * strings pass the text check it copies the fields into the entry and posts that entry.
 */
package com.ixtevik.curriculo.ui.resume.create.xp.professional

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixtevik.curriculo.R
import kotlin.jvm.internal.Ref
import unnamed.AdsLogger
import unnamed.BaseBindingFragment
import unnamed.CompanyTextWatcher
import unnamed.Experience
import unnamed.FragmentProfessionalXpCompanyBinding
import unnamed.ProfessionalExperienceViewModel
import unnamed.RoleTextWatcher
import unnamed.ViewModelResolver

/**
 * A simple [Fragment] subclass.
 */
class ProfessionalExperienceCompanyFragment : BaseBindingFragment<FragmentProfessionalXpCompanyBinding>(CompanyBindingInflater) {

    /**
     * Hands inflation straight to the generated binding's inflate with the same arguments.
     */
    private object CompanyBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentProfessionalXpCompanyBinding {
        override fun invoke(
            inflater: LayoutInflater,
            container: ViewGroup?,
            attach: Boolean
        ): FragmentProfessionalXpCompanyBinding =
            FragmentProfessionalXpCompanyBinding.inflate(inflater, container, attach)
    }

    val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelResolver.resolve(this, ProfessionalExperienceViewModel::class) as ProfessionalExperienceViewModel
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    // Falls back to a new, unsaved experience entry
    val defaultResume = lazy {
        // The first .value access resolves this, and validateAndSave then updates the same object
        // in place.
        with(viewModel) {
            xp.getValue() ?: Experience(-1, 0)
        }
    }

    /**
     * Validity is checked on the role and company arguments, while the stored values are read from
     * the binding's fields.
     */
    fun validateAndSave(role: String, company: String) {
        val isValid = AdsLogger.hasText(role) && AdsLogger.hasText(company)
        if (isValid) {
            defaultResume.value.role = requireBinding().role.text.toString()
            defaultResume.value.company = requireBinding().company.text.toString()
            viewModel.xp.postValue(defaultResume.value)
        }
        viewModel.isStepValid.postValue(isValid)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These texts are set before any watcher is attached, so no watcher sees them.
        requireBinding().role.setText(defaultResume.value.role)
        requireBinding().company.setText(defaultResume.value.company)

        // ObjectRef gives a mutable holder, so the same instance can be shared by both watchers.
        val currentRole = Ref.ObjectRef<String>().apply {
            element = requireBinding().role.text.toString()
        }
        val currentCompany = Ref.ObjectRef<String>().apply {
            element = requireBinding().company.text.toString()
        }

        requireBinding().role.addTextChangedListener(
            RoleTextWatcher(
                this,
                currentRole,
                currentCompany
            )
        )

        requireBinding().company.addTextChangedListener(
            CompanyTextWatcher(
                this,
                currentCompany,
                currentRole
            )
        )
    }
}
