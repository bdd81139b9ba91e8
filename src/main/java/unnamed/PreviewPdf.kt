/*
 * Builds the preview PDF. The template id from the intent picks a generator, and its pages are
 * drawn one per PDF page at ISO A4 with no margins. The document is written to the activity's temp
 * file on the IO dispatcher, and the PDF view then replaces the preview image.
 */
package unnamed

import android.print.PrintAttributes
import android.print.pdf.PrintedPdfDocument
import android.widget.Toast
import com.ixtevik.curriculo.R
import com.ixtevik.curriculo.ui.resume.view.PreviewResumeActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Joins the parts as text: prefix "r", id 3 and suffix ".pdf" give "r3.pdf".
 */
fun buildName(prefix: String, modelId: Int, suffix: String): String = prefix + modelId + suffix

/**
 * Draws the resume in the activity's template into its temp file and shows it in the PDF view; on
 * failure it tells the user and closes the screen.
 */
suspend fun loadPreviewPdf(activity: PreviewResumeActivity) {
    runCatching {
        val resume = activity.resumeModel!!
        val inflater = activity.layoutInflater
        // Ids 1 and 3 pick the B and D templates. A missing extra reads as 0 and, like any other
        // id, falls to template A.
        val builder = when (activity.intent.getIntExtra(PreviewResumeActivity.RESUME_MODEL_ID_KEY, 0)) {
            1 -> ResumeModelBGenerator(inflater)
            3 -> ResumeModelDGenerator(inflater)
            else -> ResumeModelAGenerator(inflater)
        }
        val attributes = PrintAttributes.Builder()
            .setColorMode(PrintAttributes.COLOR_MODE_COLOR)
            .setMediaSize(PrintAttributes.MediaSize.ISO_A4)
            .setMinMargins(PrintAttributes.Margins.NO_MARGINS)
            .build()
        val document = PrintedPdfDocument(activity, attributes)
        // The document is closed in finally whether drawing or writing throws, before the failure
        // reaches onFailure.
        val file = try {
            builder.buildPages(resume)
            builder.pages.forEachIndexed { index, page ->
                val pdfPage = document.startPage(index)
                page.draw(pdfPage.canvas)
                document.finishPage(pdfPage)
            }
            val file = activity.tempFile!!
            withContext(Dispatchers.IO) { file.outputStream().use { document.writeTo(it) } }
            file
        } finally {
            document.close()
        }
        activity.binding.pdfView.fromFile(file).load()
        ViewUtils2.show(activity.binding.pdfView)
        ViewUtils2.hide(activity.binding.previewImage)
    }.onFailure {
        Toast.makeText(activity, R.string.preview_error, Toast.LENGTH_SHORT).show()
        activity.finish()
    }
}
