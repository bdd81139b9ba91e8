/*
 * Suspending block that runs a recomposition block in the recomposer's r context. However that
 * block ends, it then clears the view's composition context tag if the tag still refers to this
 * recomposer.
 */
package unnamed

import android.view.View
import androidx.compose.ui.platform.compositionContext
import com.ixtevik.curriculo.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class RecomposerUnsetJobCoroutine(
    private val recomposer: Recomposer,
    private val view: View
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // The finally block runs on normal completion, on an exception and on cancellation, so the
        // tag check happens in each case.
        try {
            withContext(recomposer.r, RecompositionBlock(null))
        } finally {
            // Only clear the tag if it still points at this recomposer
            if (view.compositionContext === recomposer) {
                view.setTag(R.id.androidx_compose_ui_view_composition_context, null)
            }
        }
    }
}
