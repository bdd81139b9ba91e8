/*
 * Wraps a content lambda in a layout node whose measure policy comes from BoxPolicies with
 * top-start alignment, driving the composer API directly. The invoke method opens three
 * replaceable groups and a reusable node, then creates or reuses the node. It sets the measure
 * policy, composition locals and key hash, runs content, and closes everything in reverse order,
 * so the start and end calls must stay paired.
 */
package unnamed

class ComposeLambda(
    private val content: (Composer, Int) -> Unit,
    private val changed: Int
) : LambdaBase(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // When the changed flags masked with 11 equal 2 and the composer allows skipping, the
        // whole group is skipped rather than rebuilt.
        if ((changed and 11) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            val size = BoxSizes.boxSize
            val modifier = androidx.compose.foundation.layout.d.a(size, size)
            val alignment = Alignments.topStart
            composer.startReplaceableGroup(733328855)
            val measurePolicy = BoxPolicies.rememberMeasurePolicy(alignment, false, composer)
            composer.startReplaceableGroup(-1323940314)
            val compositeKeyHash = composer.compoundKeyHash()
            val localMap = composer.currentCompositionLocalMap()
            val factory = ComposeUiNode.Constructor
            val materializer = LayoutMaterializer.materializerOf(modifier)
            if (composer.applier() !is Applier) {
                Util.reportInvalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            // A new node is created only on first insertion; on later compositions the existing
            // node is reused.
            if (composer.isInserting()) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater.set(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater.set(composer, localMap, ComposeUiNode.SetCompositionLocalMap)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is remembered, so it is pushed to the node only on insertion or when it
            // differs from the stored value.
            if (composer.isInserting() || composer.rememberedValue() != compositeKeyHash) {
                composer.updateRememberedValue(compositeKeyHash)
                composer.apply(compositeKeyHash, setCompositeKeyHash)
            }
            materializer.invoke(SkippableUpdater.box(composer), composer, 0)
            composer.startReplaceableGroup(2058660585)
            // The content's changed flags come from this.changed shifted right by 21 and masked
            // with 14; for example, 0x400000 shifted gives 2, and 2 and 14 is 2.
            content(composer, (this.changed shr 21) and 14)
            composer.endReplaceableGroup()
            // The node closes before the two outer groups, mirroring the order in which they were
            // opened.
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
        }
    }
}
