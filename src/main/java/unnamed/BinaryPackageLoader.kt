/*
 * Resolves a package name to a PackageFragment by finding its binary stream, creating the fragment
 * from that stream and initializing it with the module's components. Returns null when no stream
 * exists.
 */
package unnamed

class BinaryPackageLoader(val context: ModuleContext) :
    Function1<FqName, PackageFragment?> {
    override operator fun invoke(fqName: FqName): PackageFragment? {
        val context: ModuleContext = this.context
        // Throws ClassCastException if the context is not a StreamModuleContext.
        val streamContext = context as StreamModuleContext
        val input = streamContext.loader.findStream(fqName)
        val create = input?.let {
            PackageFragment.create(
                fqName,
                streamContext.codegen,
                streamContext.module,
                it
            )
        }
        // Initialization runs before the fragment is returned, so callers never see an
        // uninitialized fragment.
        create?.apply {
            initialize(context.components)
        }
        return create
    }
}
