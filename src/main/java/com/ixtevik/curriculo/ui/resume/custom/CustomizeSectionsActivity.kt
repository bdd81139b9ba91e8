/*
 * Reads the resume passed in the launching intent under "resume", falling back to an empty Resume,
 * and stores it in the view model's mutableResume.
 */
package com.ixtevik.curriculo.ui.resume.custom

import android.os.Bundle
import android.os.Parcelable
import com.ixtevik.curriculo.databinding.ActivityCustomizeSectionsBinding
import unnamed.BindingActivity
import unnamed.CustomizeSectionsViewModel
import unnamed.Resume
import unnamed.resolveViewModel

class CustomizeSectionsActivity :
    BindingActivity<ActivityCustomizeSectionsBinding>(ActivityCustomizeSectionsBinding::inflate) {

    private val viewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        resolveViewModel(this, null, CustomizeSectionsViewModel::class, null)
    }

    var resume: Resume? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // An absent extra and one that is not a Resume both give a fresh Resume, so resume is
        // non-null afterwards and the !! below cannot throw.
        resume = intent.getParcelableExtra<Parcelable>("resume") as? Resume ?: Resume()
        viewModel.mutableResume.value = resume!!
    }
}
