package com.ixtevik.curriculo.ui.base

/**
 * The screens' base under the name the home and camera screens use.
 */
typealias ViewBindingActivity<B> = unnamed.BaseActivity<B>
