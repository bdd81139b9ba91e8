/*
 * Renders the current resume as a borderless A4 colour PDF and returns a stream over it. It
 * returns null when no resume is loaded or when any step throws. Pages are built and drawn on the
 * main thread, written to tempFile and reopened for reading. The PrintedPdfDocument is closed
 * whether or not writing succeeds.
 */
package unnamed

import android.print.PrintAttributes
import android.print.pdf.PrintedPdfDocument
import com.ixtevik.curriculo.ui.resume.view.fragments.PreviewResumeFragment
import java.io.FileInputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun PreviewResumeFragment.generatePdfStream(): FileInputStream? {
    if (sharedViewModel.currentState().resume == null) return null
    return try {
        val attrs = PrintAttributes.Builder()
            .setColorMode(PrintAttributes.COLOR_MODE_COLOR)
            .setMediaSize(PrintAttributes.MediaSize.ISO_A4)
            .setMinMargins(PrintAttributes.Margins.NO_MARGINS)
            .build()
        val pdf = PrintedPdfDocument(requireContext(), attrs)
        try {
            // The page views are built and drawn on the main thread.
            withContext(Dispatchers.Main) {
                // modelId 1 selects the B generator and 3 the D generator; every other value falls
                // back to A.
                val builder = when (resumeViewModel.modelId) {
                    1 -> {
                        ResumeModelBGenerator(layoutInflater)
                    }
                    3 -> {
                        ResumeModelDGenerator(layoutInflater)
                    }
                    else -> ResumeModelAGenerator(layoutInflater)
                }
                builder.buildPages(sharedViewModel.currentState().resume!!)
                builder.pages.forEachIndexed { index, view ->
                    val pdfPage = pdf.startPage(index)
                    view.draw(pdfPage.canvas)
                    pdf.finishPage(pdfPage)
                }
            }
            // The document is written into tempFile and then read back as a new stream.
            tempFile.outputStream().use { pdf.writeTo(it) }
        } finally {
            pdf.close()
        }
        // Each call opens a fresh FileInputStream, which the caller must close.
        tempFile.inputStream()
    } catch (ignored: Throwable) {
        null
    }
}
