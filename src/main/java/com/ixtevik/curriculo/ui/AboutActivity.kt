/*
 * About screen with an up button that closes it and a button that opens the licences screen. On
 * each resume it logs the screen view and a display name to Firebase Analytics.
 */
package com.ixtevik.curriculo.ui

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import com.google.firebase.analytics.analytics
import com.google.firebase.Firebase
import com.ixtevik.curriculo.R
import com.ixtevik.curriculo.databinding.ActivityAboutBinding
import unnamed.ViewBindingActivity
import unnamed.logScreenName
import unnamed.logScreenView

class AboutActivity : ViewBindingActivity<ActivityAboutBinding>(ActivityAboutBinding::inflate) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        // The toolbar is looked up in the view set just above, so setContentView must come first.
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding.licencesButton.setOnClickListener {
            startActivity(Intent(this@AboutActivity, LicensesActivity::class.java))
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        when (item.itemId) {
            android.R.id.home -> finish()
        }
        // Returns true for every item, so no menu selection is passed on to the default handling.
        return true
    }

    override fun onResume() {
        super.onResume()
        Firebase.analytics.run {
            logScreenView(screenName = "AboutActivity")
            logScreenName(screenName = "Sobre Currículo")
        }
    }
}
