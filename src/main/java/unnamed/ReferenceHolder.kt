/*
 * The constructor ignores its source and only creates an empty AtomicReference.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReference

class ReferenceHolder(
    source: ReferenceSource?
) {
    init {
        AtomicReference<Any?>(null)
    }
}
