package com.ixtevik.curriculo.ui

import android.os.Bundle
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.ixtevik.curriculo.R

/**
 * The open-source licences, opened from the about screen: the libraries the app uses and their
 * licences, under the action bar with up navigation.
 */
class LicensesActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        val text = TextView(this).apply {
            setText(R.string.licences_text)
            val padding = (24 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding, padding, padding)
        }
        setContentView(ScrollView(this).apply { addView(text) })
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}
