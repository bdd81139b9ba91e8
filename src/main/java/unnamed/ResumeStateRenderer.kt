package unnamed

import android.content.Intent
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import com.ixtevik.curriculo.ui.resume.view.ViewResumeActivity
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Carries out the view model's effects on ViewResumeActivity: the download opens the system's
 * create-document picker (its result comes back as STORAGE_CODE), the send shares the generated PDF.
 */
class ResumeStateRenderer(private val activity: ViewResumeActivity) : (ComplexEffects) -> Unit {
    override fun invoke(effect: ComplexEffects) {
        when (effect) {
            ComplexEffects.PickDownloadLocation -> {
                @Suppress("DEPRECATION")
                activity.startActivityForResult(
                    Intent(Intent.ACTION_CREATE_DOCUMENT)
                        .addCategory(Intent.CATEGORY_OPENABLE)
                        .setType(PDF_TYPE)
                        .putExtra(Intent.EXTRA_TITLE, pdfName(activity.viewModel.currentState().resume)),
                    ViewResumeActivity.STORAGE_CODE,
                )
            }
            ComplexEffects.ShareResume -> activity.lifecycleScope.launch { shareResumePdf(activity) }
            ComplexEffects.CloseScreen -> activity.finish()
            ComplexEffects.ShowToast -> Unit
        }
    }
}

const val PDF_TYPE = "application/pdf"

fun pdfName(resume: Resume?): String = (resume?.name ?: "curriculo") + ".pdf"

/**
 * Writes the chosen template's PDF to [uri]; false when it can't be written.
 */
suspend fun saveResumePdf(activity: ViewResumeActivity, uri: android.net.Uri): Boolean = runCatching {
    val document = ViewResumeActivity.createPdfDocument(activity)
    try {
        activity.contentResolver.openOutputStream(uri)!!.use { document.writeTo(it) }
    } finally {
        document.close()
    }
    true
}.getOrDefault(false)

/**
 * Writes the PDF into the cache's shared folder and hands it to the system share sheet through the
 * app's FileProvider.
 */
suspend fun shareResumePdf(activity: ViewResumeActivity) {
    val file = File(File(activity.cacheDir, "shared").apply { mkdirs() }, pdfName(activity.viewModel.currentState().resume))
    val document = ViewResumeActivity.createPdfDocument(activity)
    try {
        withContext(Dispatchers.IO) { file.outputStream().use { document.writeTo(it) } }
    } finally {
        document.close()
    }
    val uri = FileProvider.getUriForFile(activity, activity.packageName + ".fileprovider", file)
    val send = Intent(Intent.ACTION_SEND)
        .setType(PDF_TYPE)
        .putExtra(Intent.EXTRA_STREAM, uri)
        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    activity.startActivity(Intent.createChooser(send, null))
}
