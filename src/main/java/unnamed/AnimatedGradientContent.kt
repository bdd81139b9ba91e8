/*
 * Composable body that draws one resource image inside a constraint layout scope. Each run writes
 * Unit to the shared state, resets the scope, takes four values and a fresh reference from it, and
 * remembers a constraint block keyed on those four values. It then builds a modifier from the
 * reference and that block and draws the image. If the scope's helpers hash changed during the
 * run, it records updateScope as a side effect.
 */
package unnamed

import androidx.compose.runtime.MutableState

class AnimatedGradientContent(
    private val state: MutableState<Unit>,
    private val animation: ConstraintLayoutScope,
    private val updateScope: () -> Unit,
    private val contentKey: Int,
    private val changedFlags: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, flags: Int) {
        // When this flag test passes and the composer reports it is skipping, the whole group is
        // skipped and nothing is redrawn.
        if ((flags and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        state.value = Unit
        val transition = animation
        // This is read before reset so the check at the end can tell whether drawing changed the
        // helpers and updateScope must run.
        val initialVisibility = transition.helpersHashCode
        transition.reset()
        val verticalLine1 = transition.c(0.1f)
        val horizontalLine1 = transition.d(0.1f)
        val verticalLine2 = transition.b(0.1f)
        val horizontalLine2 = transition.d(0.9f)
        val reference = transition.createRef()
        val scale = ImageScale.Default
        val keys = arrayOf<Any?>(verticalLine1, horizontalLine1, verticalLine2, horizontalLine2)
        // Remembered constraint block, rebuilt only when one of the guidelines changes
        composer.startReplaceableGroup(-568225417)
        var changed = false
        for (key in keys) {
            changed = changed or composer.changed(key)
        }
        var constrainBlock = composer.rememberedValue()
        // Composer.Empty means nothing is remembered yet, so the first composition always builds
        // the block even when no key reports a change.
        if (changed || constrainBlock === Composer.Empty) {
            constrainBlock = ConstrainToGuidelines(verticalLine1, horizontalLine1, verticalLine2, horizontalLine2)
            composer.updateRememberedValue(constrainBlock)
        }
        composer.endReplaceableGroup()
        val modifier = ConstraintLayoutScope.a(reference, constrainBlock as Function1<*, *>)
        ResourceImage(contentKey, modifier, 0, scale, composer, ((changedFlags shr 27) and 0xe) or 0xc00, 4)
        if (transition.helpersHashCode != initialVisibility) {
            composer.recordSideEffect(updateScope)
        }
    }
}
