package com.ixtevik.curriculo.ui

import android.content.Intent
import com.ixtevik.curriculo.ui.main.MainActivity
import unnamed.BaseStartActivity

/**
 * The launcher: BaseStartActivity runs the splash, then this opens the home screen.
 */
class StartActivity : BaseStartActivity() {

    // The start screen has no views of its own; the splash shows the brand.
    override fun initViews() = Unit

    override fun navigateNext() {
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    override fun isFirstLaunch(): Boolean {
        val preferences = getSharedPreferences("start", MODE_PRIVATE)
        val firstLaunch = preferences.getBoolean("first_launch", true)
        if (firstLaunch) preferences.edit().putBoolean("first_launch", false).apply()
        return firstLaunch
    }
}
