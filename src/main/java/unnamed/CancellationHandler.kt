/*
 * A composable lambda that takes a Composer and change bits. It returns early only when the masked
 * bits equal 0x2 and the composer is skipping. Otherwise it throws.
 */
package unnamed

import androidx.compose.runtime.Composer

class CancellationHandler(
    private val content: ContentHolder<Any?>,
    private val value: Any?
): (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 0x2) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return;
            }
        }

        // Composing the content always fails at this point
        throw NullPointerException()
    }


}
