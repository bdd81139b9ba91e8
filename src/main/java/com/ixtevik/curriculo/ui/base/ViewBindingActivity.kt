package com.ixtevik.curriculo.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import unnamed.AdsInstance
import unnamed.MVIActivity

/**
 * Inflates the screen's binding with [bindingInflater] and shows its root.
 */
abstract class ViewBindingActivity<B : ViewBinding>(private val bindingInflater: (LayoutInflater) -> B) : MVIActivity() {
    lateinit var binding: B

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = bindingInflater(layoutInflater)
        setContentView(binding.root)
    }

    fun getAdsInstance(): AdsInstance = AdsInstance(this)
}
