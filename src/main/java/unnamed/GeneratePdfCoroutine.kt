/*
 * Renders the resume in the view model's current state into a PDF, with one printer page for each
 * view built by the generator for the selected style.
 */
package unnamed

import android.print.pdf.PrintedPdfDocument
import com.ixtevik.curriculo.ui.resume.view.ViewResumeActivity

suspend fun generatePdf(viewResumeActivity: ViewResumeActivity, printer: PrintedPdfDocument) {
    val viewModel = viewResumeActivity.viewModel

    // picks the page builder for the selected template
    val pageBuilder = when (viewModel.currentState().selectedStyle) {
        0 -> ResumeModelAGenerator(viewResumeActivity.layoutInflater)
        1 -> ResumeModelBGenerator(viewResumeActivity.layoutInflater)
        // Style 2 and any unlisted value fall through to the A generator.
        3 -> ResumeModelDGenerator(viewResumeActivity.layoutInflater)
        else -> ResumeModelAGenerator(viewResumeActivity.layoutInflater)
    }

    // Throws NullPointerException when no resume is loaded.
    val resume = viewModel.currentState().resume!!

    pageBuilder.buildPages(resume)

    // The list index becomes the page number, starting at zero.
    pageBuilder.pages.forEachIndexed { id, view ->

        val page = printer.startPage(id)
        val canvas = page.canvas

        // Drawing must finish before finishPage closes the page.
        view.draw(canvas)

        printer.finishPage(page)
    }
}
