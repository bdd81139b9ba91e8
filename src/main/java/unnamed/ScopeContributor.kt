/*
 * Looks up variables and functions by name and location and exposes optional sets of known names;
 * EmptyScope answers all three name sets with empty sets.
 */
package unnamed

interface ScopeContributor : Scope {
    fun getVariables(name: Name, location: LookupLocation): Collection<*>

    fun getFunctions(name: Name, location: LookupLocation): Collection<*>

    fun getFunctionNames(): Set<Name>?

    fun getVariableNames(): Set<Name>?

    fun getClassifierNames(): Set<Name>?

    companion object {
        // Predicate that accepts every name.
        val acceptAllNames: (Name) -> Boolean = { true }
    }

    object EmptyScope : ScopeBase() {
        override fun getVariableNames(): Set<Name> {
            return emptySet()
        }

        override fun getFunctionNames(): Set<Name> {
            return emptySet()
        }

        override fun getClassifierNames(): Set<Name> {
            return emptySet()
        }

    }
}
