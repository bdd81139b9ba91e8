/*
 * Shows a full-screen resume preview: the image named in the launching intent appears at once, and
 * loadPreviewPdf is started in the lifecycle scope. A temporary PDF file is also created in the
 * cache directory and deleted when the screen finishes or is destroyed. Going back swaps the image
 * in again before the exit transition.
 */
package com.ixtevik.curriculo.ui.resume.view

import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import com.google.firebase.analytics.analytics
import com.google.firebase.Firebase
import com.ixtevik.curriculo.R
import com.ixtevik.curriculo.databinding.ActivityPreviewResumeBinding
import java.io.File
import kotlinx.coroutines.launch
import unnamed.BindingActivity
import unnamed.Resume
import unnamed.ViewUtils2
import unnamed.buildName
import unnamed.loadPreviewPdf
import unnamed.screenName

class PreviewResumeActivity :
        BindingActivity<ActivityPreviewResumeBinding>(ActivityPreviewResumeBinding::inflate) {

    /**
     * Null when the intent has no "resume" extra or it is not a Resume, because of the safe cast
     * in onCreate.
     */
    var resumeModel: Resume? = null
    var tempFile: File? = null

    override fun finish() {
        super.finish()
        // Both finish and onDestroy delete the file, so it goes whichever runs; runCatching keeps
        // a failed delete from breaking the close.
        runCatching { tempFile?.delete() }
    }

    override fun onDestroy() {
        super.onDestroy()
        runCatching { tempFile?.delete() }
    }

    override fun onBackPressed() {
        // The image is shown and the PDF view hidden first, so the exit shared-element animation
        // runs on the image.
        ViewUtils2.show(binding.previewImage)
        ViewUtils2.hide(binding.pdfView)
        supportFinishAfterTransition()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        resumeModel = intent.getParcelableExtra<Parcelable>(RESUME_MODEL_KEY) as? Resume

        // The model id (0 when absent) goes into the name prefix, and createTempFile adds a unique
        // part before ".pdf".
        tempFile =
            File.createTempFile(
                buildName("preview-model-", intent.getIntExtra(RESUME_MODEL_ID_KEY, 0), "-"),
                ".pdf",
                cacheDir,
            )

        with(binding) {
            setSupportActionBar(toolbar)
            supportActionBar?.run {
                setTitle(R.string.fullscreen_view)
                setDisplayHomeAsUpEnabled(true)
                setHomeAsUpIndicator(R.drawable.ic_round_cross)
            }
            val resId = intent.getIntExtra(PREVIEW_RESOURCE_KEY, R.drawable.resume_preview_a)

            // Shared-element transitions match views by this name, so it has to equal the one used
            // by the screen that opens this one.
            ViewCompat.setTransitionName(previewImage, "preview_transition")

            previewImage.setImageResource(resId)

            lifecycleScope.launch { loadPreviewPdf(this@PreviewResumeActivity) }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every menu item is reported as handled, but only the home arrow closes the screen.
        if (item.itemId == android.R.id.home) finish()
        return true
    }

    override fun onResume() {
        super.onResume()
        Firebase.analytics.screenName("Pré-visualização Currículo")
    }

    companion object {
        const val PREVIEW_RESOURCE_KEY: String = "preview_res"
        const val RESUME_MODEL_KEY: String = "resume"
        const val RESUME_MODEL_ID_KEY: String = "preview_model_id"
    }
}
