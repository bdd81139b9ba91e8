package unnamed

/**
 * Exposes the fully qualified name kotlin.suspend as a shared constant.
 */
object SuspendFqNames {
    @JvmField
    val suspendName = FqName("kotlin.suspend")

    init {
        ClassId(StandardNames.builtInsPackage, Name.identifier("suspend"))
    }
}
