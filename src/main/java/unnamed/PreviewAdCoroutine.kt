package unnamed

import android.os.Bundle
import android.widget.Toast
import androidx.navigation.Navigation
import com.ixtevik.curriculo.R
import com.ixtevik.curriculo.ui.resume.view.fragments.PreviewResumeFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The preview screen's start: draws the chosen template's PDF and shows it; when it can't, the
 * user is told, the temp file goes and the screen returns to the models.
 */
class PreviewAdCoroutine(
    private val fragment: PreviewResumeFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val stream = fragment.generatePdfStream()
        if (stream != null) {
            fragment.binding.pdfView.fromStream(stream).load()
            return
        }
        Toast.makeText(fragment.requireActivity(), R.string.preview_error, Toast.LENGTH_SHORT).show()
        runCatching { fragment.tempFile.delete() }
        fragment.view?.let {
            Navigation.findNavController(it).navigate(R.id.action_previewResumeFragment_to_resumeModelsFragment, Bundle())
        }
    }
}
