/*
 * Binds a scrolling text field to the activities of the experience entry held by
 * ProfessionalExperienceViewModel, with a length hint shown under it. On view creation it takes
 * the current entry, or a new Experience(-1, 0) when there is none, and keeps that one object for
 * the watcher. Every edit posts whether the step is valid. A valid edit also writes the text into
 * the entry and posts both the entry and a save request, but only while autoSave is true. The view
 * model's currentTab stream switches autoSave on and off.
 */
package com.ixtevik.curriculo.ui.resume.create.xp.professional

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBindings
import com.google.android.material.textfield.TextInputEditText
import com.ixtevik.curriculo.R
import unnamed.AdsLogger
import unnamed.BaseBindingFragment
import unnamed.Experience
import unnamed.ProfessionalExperienceViewModel
import unnamed.TextInputScrollBinding
import unnamed.ViewModelResolver

/**
 * A simple [Fragment] subclass.
 */
class ProfessionalExperienceActivitiesFragment : BaseBindingFragment<TextInputScrollBinding>(
    ActivitiesBindingInflater
) {

    /**
     * Builds the binding by hand: it inflates unattached and attaches only when asked, then looks
     * up each required child. id always holds the view being looked up, so if activities is found
     * but lengthHint is not, the exception names lengthHint.
     */
    private object ActivitiesBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> TextInputScrollBinding {
        override fun invoke(inflater: LayoutInflater, container: ViewGroup?, attach: Boolean): TextInputScrollBinding {
            val view = inflater.inflate(R.layout.fragment_professional_xp_activities, container, false)
            if (attach)
                // With attach true, container must be non-null or this line throws.
                container!!.addView(view)
            var id = R.id.activities
            val activities = ViewBindings.findChildViewById<TextInputEditText>(view, R.id.activities)
            if (activities != null) {
                id = R.id.lengthHint
                val lengthHint = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.lengthHint)
                if (lengthHint != null) {
                    // The layout's root must be a ScrollView for this cast to succeed.
                    return TextInputScrollBinding(view as ScrollView, activities, lengthHint)
                }
            }
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
    }

    /**
     * NONE mode does no locking, and every shown access comes from view callbacks.
     */
    val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelResolver.resolve(this, ProfessionalExperienceViewModel::class) as ProfessionalExperienceViewModel
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    var autoSave = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Falls back to a new, unsaved experience entry
        val xp = with(viewModel) {
            // The watcher below writes into this same captured object and does not read xp again.
            xp.getValue() ?: Experience(-1, 0)
        }

        requireBinding().lengthHint.text = getString(
            R.string.length_hint,
            500
        )

        requireBinding().activities.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Validity is judged from the field's current text, which matches s here.
                    val isValid = AdsLogger.hasText(requireBinding().activities.text?.toString())
                    // An invalid edit stores nothing, but the false result is still posted below.
                    if (isValid && autoSave) {
                        xp.activities = s.toString()
                        viewModel.xp.postValue(xp)
                        viewModel.save.postValue(true)
                    }
                    viewModel.isStepValid.postValue(isValid)
                }
            }
        )
        // This runs after the watcher is attached, so the entry's text loaded here is validated
        // and may be re-posted, just like typed text.
        requireBinding().activities.setText(xp.activities)

        // Auto-saving is paused while the observed flag is set
        with(viewModel) {
            // Observed with the fragment's view as lifecycle owner.
            currentTab.observe(viewLifecycleOwner, {
                // For example, currentTab true sets autoSave false, and later edits then only post
                // validity.
                autoSave = !it
            })
        }
    }
}
