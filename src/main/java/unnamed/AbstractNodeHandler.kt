/*
 * Declares the contract for a node handler. Subclasses must implement the attach, request, bind,
 * update, unbind and release steps, plus the activity, emptiness, count and state queries. The
 * remaining hooks default to doing nothing.
 */
package unnamed

abstract class AbstractNodeHandler {
    open fun onDetach() {}

    open fun valueScope(): ValueScope = EmptyValueScope.INSTANCE

    open fun onReset() {}

    /**
     * Defaults to null for every reference, so handlers that keep no stored state need not
     * override it.
     */
    open fun resolveState(reference: ContentStateReference): ContentStateData? = null

    open fun onObservedKeys(keys: Set<Any>) {}

    open fun onEvent(event: ComposerState) {}

    open fun onPause() {}

    open fun onStateChanged(composer: Composer) {}

    abstract fun onAttach(
        composition: CompositionHandle,
        manager: ComposableContent
    )

    abstract fun onRequest(reference: ContentStateReference)

    abstract fun isActive(): Boolean

    abstract fun isEmpty(): Boolean

    abstract fun getCount(): Int

    abstract fun getState(): EffectContext

    abstract fun onBind(composition: CompositionHandle)

    abstract fun update(reference: ContentStateReference, data: ContentStateData)

    abstract fun onUnbind(composition: CompositionHandle)

    abstract fun onRelease(composition: CompositionHandle)
}
