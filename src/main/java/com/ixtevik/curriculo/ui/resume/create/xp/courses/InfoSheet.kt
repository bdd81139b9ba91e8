package com.ixtevik.curriculo.ui.resume.create.xp.courses

import android.app.Activity
import android.widget.TextView
import androidx.lifecycle.ViewModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ixtevik.curriculo.R
import unnamed.CourseViewModel

/**
 * How to fill in a section editor's form, shown from its info icon and text; the draft's view
 * model tells which section it is (courses, else references).
 */
class InfoSheet(private val activity: Activity, private val viewModel: ViewModel) {
    fun show() {
        val text = TextView(activity).apply {
            val padding = (24 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding, padding, padding)
            setText(if (viewModel is CourseViewModel) R.string.courses_info else R.string.references_info)
        }
        BottomSheetDialog(activity).apply { setContentView(text) }.show()
    }
}
