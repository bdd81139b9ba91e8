/*
 * Runs as the update block for a layout node. The modifier is materialized against the outer
 * composer, while all writes go to the node's own composer inside one replaceable group.
 */
package unnamed

import androidx.compose.ui.Modifier

/**
 * Materializes [modifier] and sets it, together with the composite key hash, on the node
 * being updated.
 */
class ComposableContentLambda(val modifier: Modifier) : Function3<SkippableUpdater, Composer, Int, Unit> {
    override fun invoke(updater: SkippableUpdater, composer: Composer, changed: Int) {
        val nodeComposer = updater.composer
        val compositeKeyHash = composer.compositeKeyHash()
        val materialized = ComposedModifiers.materialize(composer, modifier)
        nodeComposer.startReplaceableGroup(509942095)
        Updater.set(nodeComposer, materialized, ComposeUiNode.Companion.setModifier)
        val setCompositeKeyHash = ComposeUiNode.Companion.setCompositeKeyHash
        // The key hash is applied only on insertion or when the remembered value differs, so
        // recomposing with an unchanged hash makes no apply call.
        if (nodeComposer.inserting() || nodeComposer.rememberedValue() != compositeKeyHash) {
            nodeComposer.updateRememberedValue(compositeKeyHash)
            nodeComposer.apply(compositeKeyHash, setCompositeKeyHash)
        }
        nodeComposer.endReplaceableGroup()
    }
}
