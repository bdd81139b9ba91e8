/*
 * Forwards a bring-into-view request to the parent of each registered responder. The parent is
 * read from a modifier local, or the responder's default parent is used when the local is null.
 */
package unnamed

import androidx.compose.ui.geometry.Rect

/**
 * Class for storing and interacting with the list of [Responder]s.
 */
class ResponderRegistry : BringIntoViewRequester {
    /**
     * The vector starts with 16 slots, but iteration is bounded by its size rather than the array
     * length.
     */
    val responders = MutableVector<Responder>(arrayOfNulls(16))

    override suspend fun bringIntoView(
        rect: Rect?
    ) {
        val size = responders.size
        if (size <= 0) {
            return
        }
        val content = responders.content
        for (index in 0 until size) {
            val responder = content[index] as Responder
            val parent = ModifierLocalReader.read(responder, BringIntoViewParents.localParent) as BringIntoViewParent?
                ?: responder.defaultParent
            // A responder without layout coordinates is skipped, and the loop continues with the
            // next one.
            val coordinates = responder.layoutCoordinates() ?: continue
            // Each parent call is awaited before the next responder is handled, so the requests
            // run one after another.
            parent.bringChildIntoView(coordinates, RectProvider(rect, responder))
        }
    }
}
