/*
 * Lazily builds the package fragment provider for a module by combining the providers of all its
 * dependencies under one composite named after the module.
 */
package unnamed

class CompositeProviderFactory(val module: ModuleDescriptor) : Function0<PackageFragmentProvider> {
    override fun invoke(): PackageFragmentProvider {
        val dependencies =
            module
                .dependencies
                ?.allDependencies
                ?: throw AssertionError("Dependencies of module ${module.name} were not set before querying module content")
        module.assertInitialized()
        dependencies.contains(module)
        dependencies.forEach {
            it::class.java
        }
        // Every dependency must already have its own provider; a null one throws
        // NullPointerException here.
        val packageFragmentProviders = dependencies.map { it.packageFragmentProviderForModuleContentWithoutDependencies!! }
        return CompositePackageProvider(packageFragmentProviders, "CompositeProvider@ModuleDescriptor for ${module.name}")
    }
}
