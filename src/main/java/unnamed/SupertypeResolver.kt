/*
 * Hook for adjusting the supertypes of a type constructor; the default resolver leaves them
 * untouched.
 */
package unnamed

interface SupertypeResolver {

    /**
     * Returns the supertypes to use for `currentTypeConstructor`.
     *
     * Default implementation is: [DefaultSupertypeResolver].
     */
    fun refineSupertypes(currentTypeConstructor: AbstractSupertypeHolder, supertypes: Collection<*>, childrenSelector: ChildrenSelector, reporter: SupertypeReporter): Collection<*>

    /**
     * Returns the given collection as it is and ignores the selector and reporter, so no
     * supertypes are added or removed.
     */
    object DefaultSupertypeResolver : SupertypeResolver {
        override fun refineSupertypes(
            currentTypeConstructor: AbstractSupertypeHolder,
            superTypes: Collection<*>,
            childrenSelector: ChildrenSelector,
            reporter: SupertypeReporter,
        ): Collection<*>  = superTypes
    }
}
