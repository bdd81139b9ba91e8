/*
 * Shows a resume passed in the intent through ComplexViewModel, whose effects are drawn by
 * ResumeStateRenderer. When a result for request code 0x31 arrives with a target URI, the resume
 * is saved there as a PDF. The save runs on the IO dispatcher. On success it logs the style and
 * download events, shows a toast and sends Downloaded to the view model. createPdfDocument builds
 * an A4 colour document and has its pages drawn on the main thread.
 */
package com.ixtevik.curriculo.ui.resume.view

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.print.PrintAttributes
import android.print.pdf.PrintedPdfDocument
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.google.firebase.analytics.analytics
import com.google.firebase.Firebase
import com.ixtevik.curriculo.R
import com.ixtevik.curriculo.databinding.ActivityViewResumeBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.BindingActivity
import unnamed.ComplexViewModel
import unnamed.Resume
import unnamed.ResumeStateRenderer
import unnamed.ViewResumeEvent
import unnamed.generatePdf
import unnamed.resolveViewModel
import unnamed.saveResumePdf
import unnamed.screenName

class ViewResumeActivity : BindingActivity<ActivityViewResumeBinding>(ActivityViewResumeBinding::inflate) {

    /**
     * Created on first use, which happens in onCreate, and kept for the life of this activity
     * instance.
     */
    val viewModel: ComplexViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        resolveViewModel(this, null, ComplexViewModel::class, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (intent.getParcelableExtra<Parcelable>(RESUME) as? Resume)?.let {
            viewModel.onEvent(ViewResumeEvent.LoadResume(it))
        }

        viewModel.effects.observe(
            this,
            Observer(ResumeStateRenderer(this)),
        )
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 0x31 is the same value as STORAGE_CODE.
        if (requestCode == 0x31) {
            if (resultCode != RESULT_OK) {
                Toast.makeText(this, R.string.save_error, Toast.LENGTH_SHORT).show()
            } else {
                // An OK result without a data URI does nothing at all, not even a toast.
                data?.data?.let { uri ->
                    lifecycleScope.launch {
                        // Only saveResumePdf runs off the main thread; the toasts and view-model
                        // event that follow run back on the lifecycle scope's main dispatcher. The
                        // coroutine is cancelled if the activity is destroyed first.
                        if (withContext(Dispatchers.IO) { saveResumePdf(this@ViewResumeActivity, uri) }) {
                            logStyleChoice()
                            Firebase.analytics.logEvent("RESUME_DOWNLOADED", null)
                            Toast.makeText(this@ViewResumeActivity,
                                getString(R.string.done),
                                Toast.LENGTH_SHORT
                            )
                                .show()
                            viewModel.onEvent(ViewResumeEvent.Downloaded)
                        } else {
                            Toast.makeText(this@ViewResumeActivity,
                                getString(R.string.save_error),
                                Toast.LENGTH_SHORT
                            )
                                .show()
                        }
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        Firebase.analytics.screenName("Selecionar Modelo")
    }

    private fun logStyleChoice() {
        // Only styles 0, 1 and 4 log an event, named with 1, 2 and 4 respectively, so style 0 logs
        // STYLE_RESUME_1_CHOOSED. Any other value logs nothing.
        when (viewModel.currentState().selectedStyle) {
            0 -> Firebase.analytics.logEvent("STYLE_RESUME_1_CHOOSED", null)
            1 -> Firebase.analytics.logEvent("STYLE_RESUME_2_CHOOSED", null)
            4 -> Firebase.analytics.logEvent("STYLE_RESUME_4_CHOOSED", null)
        }
    }

    companion object {
        const val RESUME: String = "resume"
        /**
         * The request code that onActivityResult checks for the save result.
         */
        const val STORAGE_CODE: Int = 0x31

        // Builds an A4 colour document without margins; the pages are drawn on the main thread.
        suspend fun createPdfDocument(activity: ViewResumeActivity) =
            PrintAttributes
                .Builder()
                .setColorMode(PrintAttributes.COLOR_MODE_COLOR)
                .setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                .setMinMargins(PrintAttributes.Margins.NO_MARGINS)
                .build()
                .let {
                    // On success the caller owns the returned document and must close it after
                    // writing, as PdfDocument requires.
                    PrintedPdfDocument(activity, it)
                }
                .apply {
                    // withContext suspends until the pages are drawn, so the returned document
                    // already holds them. A failed drawing closes it before the error goes on.
                    runCatching { withContext(Dispatchers.Main) { generatePdf(activity, this@apply) } }
                        .onFailure { close() }.getOrThrow()
                }

    }
}
