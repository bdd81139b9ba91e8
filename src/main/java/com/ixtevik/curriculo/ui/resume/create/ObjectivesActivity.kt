/*
 * Reads a Resume from the launching intent and fills the two fields from its objective. Saving
 * writes a new Objective into that same Resume object and hands it back as the result.
 */
package com.ixtevik.curriculo.ui.resume.create

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import androidx.core.widget.doAfterTextChanged
import com.ixtevik.curriculo.R
import com.ixtevik.curriculo.databinding.ActivityObjectivesBinding
import unnamed.BaseActivity
import unnamed.Objective
import unnamed.Resume

/**
 * Edits the resume's objective: the target role and the professional summary. Saving needs a
 * role; it returns the resume to the create screen, and leaving any other way changes nothing.
 */
class ObjectivesActivity : BaseActivity<ActivityObjectivesBinding>(ActivityObjectivesBinding::inflate) {

    private var resume: Resume? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra, or one that is not a Resume, leaves resume null. The fields then start
        // empty, and saving sets nothing but still returns RESULT_OK.
        resume = intent.getParcelableExtra<Parcelable>("resume") as? Resume

        setSupportActionBar(binding.toolbar)
        supportActionBar?.also {
            it.setTitle(R.string.objective)
            it.setDisplayHomeAsUpEnabled(true)
            it.setHomeAsUpIndicator(R.drawable.ic_arrow_back)
        }

        with(binding) {
            // The listener is attached before setText, so filling in the role also sets the
            // button's starting state: an empty or blank role leaves saving disabled.
            role.doAfterTextChanged { saveButton.isEnabled = !it.isNullOrBlank() }
            role.setText(resume?.objective?.role.orEmpty())
            professionalResume.setText(resume?.objective?.professionalResume.orEmpty())
            saveButton.setOnClickListener {
                // Both values are trimmed, so a role typed as "  Dev " is stored as "Dev".
                resume?.objective = Objective(role.text.toString().trim(), professionalResume.text.toString().trim())
                // The component extra names the screen the result came from.
                setResult(RESULT_OK, Intent().putExtra("resume", resume).putExtra("component", "ObjectivesActivity"))
                finish()
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Up finishes without setting a result, so edits are dropped; returning true consumes
        // every menu item.
        if (item.itemId == android.R.id.home) finish()
        return true
    }
}
