/*
 * Maps a supertype owner to its supertypes: AbstractSupertypeHolder yields additional supertypes
 * plus all computed ones; others use supertypes().
 */
package unnamed

class ChildrenSelector(@JvmField val source: AbstractSupertypeHolder): (SupertypeOwner) -> Iterable<Supertype> {
    override fun invoke(nc: SupertypeOwner): Iterable<Supertype> {
        return (nc as? AbstractSupertypeHolder)
                ?.let { it.additionalSupertypes + it.supertypes.value().allSupertypes }
                ?: nc.supertypes()
    }
}
