package unnamed

import androidx.compose.ui.platform.AndroidComposeView

object ViewInvalidator {
    /**
     * Notifies the parent of the given [view], if any,
     * that [view] was invalidated.
     */
    fun invalidateParent(view: AndroidComposeView) {
        with(view) {
            // Passes view as both child and target; no parent means no call.
            parent?.onDescendantInvalidated(this, this)
        }
    }
}
