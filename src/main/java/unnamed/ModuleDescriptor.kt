/*
 * Describes a module on top of ModuleDependencies, with package lookup by name, capability queries
 * and access checks.
 */
package unnamed

interface ModuleDescriptor : ModuleDependencies {

    val module: ModuleInfo

    fun getSubPackageNames(fqName: FqName, nameFilter: (Name) -> Boolean): Collection<FqName>

    val subPackages: MutableList<ModuleDescriptor>

    fun packageView(fqName: FqName): PackageView

    fun <T> getCapability(capability: ModuleCapability<T>): T

    fun canAccess(other: ModuleDescriptor): Boolean
}
