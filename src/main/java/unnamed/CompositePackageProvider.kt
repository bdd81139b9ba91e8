/*
 * Combines several PackageFragmentSource instances into one provider. Each query goes to every
 * source and the results are merged: fragments are kept in source order, and sub-packages go into
 * a set that drops duplicates.
 */
package unnamed

class CompositePackageProvider(
    private val fragments: List<PackageFragmentSource>,
    private val debugName: String
) : PackageFragmentProvider {
    init {
        // Both sizes are evaluated but never compared.
        fragments.size
        fragments.toSet().size
    }

    /**
     * True as soon as one source has fragments for the name; false when the list is empty.
     */
    override fun containsPackage(fqName: FqName): Boolean = fragments.any { !DrawerUtils.hasNoFragments(it, fqName) }

    override fun getPackageFragments(fqName: FqName) = ArrayList<PackageFragment>()
        .apply { fragments.forEach { DrawerUtils.collectFragments(it, fqName, this) } }
        .toList()

    override fun collectPackageFragments(fqName: FqName, packageFragments: ArrayList<PackageFragment>) {
        fragments.forEach { DrawerUtils.collectFragments(it, fqName, packageFragments) }
    }

    override fun getSubPackagesOf(fqName: FqName, nameFilter: (Name) -> Boolean) =
        fragments.flatMapTo(HashSet()) { it.getSubPackagesOf(fqName, nameFilter) }

    override fun toString() = debugName
}
