/*
 * Builds and stores a type's supertype list through the storage manager, which is handed two
 * lambdas. The first wraps computeSupertypes in a new SupertypeData. The second runs the resolver
 * over that raw collection, falls back to getDefaultSupertype when the resolver returns nothing,
 * and writes the filtered list back onto the same SupertypeData. h reads that list.
 */
package unnamed

import java.util.Collections

internal abstract class AbstractSupertypeHolder(storageManager: mw5) : vh0() {
    class SupertypeData(
        val allSupertypes: Collection<x43>
    ) {
        /**
         * Starts as a one-element list of tm1.d and is overwritten by the second lambda passed to
         * the storage manager.
         */
        var supertypes: List<x43> = Collections.singletonList(tm1.d)
    }

    private val supertypes = storageManager.b(
        { SupertypeData(this@AbstractSupertypeHolder.computeSupertypes()) },
        { supertypeData: SupertypeData ->
            val effectiveSupertypes: Collection<x43> =
                getSupertypeResolver().a(this@AbstractSupertypeHolder,
                    supertypeData.allSupertypes,
                    g4(this@AbstractSupertypeHolder), h4(this@AbstractSupertypeHolder))

            // An empty resolver result falls back to the default supertype; if getDefaultSupertype
            // returns null as well, the stored list is empty.
            val newSupertypes = effectiveSupertypes.ifEmpty {
                getDefaultSupertype()?.let { listOf(it) } ?: emptyList()
            }

            // A collection that is already a List is passed as is, any other is copied, so
            // filterSupertypes always receives a List.
            supertypeData.supertypes = filterSupertypes(newSupertypes as? List<x43> ?: newSupertypes.toList())
        }
    )

    protected abstract fun getSupertypeResolver(): jz5

    protected abstract fun computeSupertypes(): Collection<x43>

    protected open fun getDefaultSupertype(): x43? = null

    protected open fun getAdditionalSupertypes(): Collection<x43> = emptyList()

    protected open fun filterSupertypes(list: List<x43>): List<x43> = list

    protected open fun onSupertypeAdded(supertype: x43) {}

    /**
     * Returns the supertypes field of the SupertypeData held by the storage-manager value, which
     * is the filtered list once the second lambda has run.
     */
    final override fun h(): List<x43> = supertypes.b().supertypes
}
