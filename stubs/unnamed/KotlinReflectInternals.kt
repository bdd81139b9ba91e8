// Stands for the internals of kotlin-reflect (its descriptors, names and class lookup), under the names that
// the code uses, which no served package exposes under these names.
// Only the members that the code calls; no logic.
package unnamed

interface Candidate

class QualifiedName(val name: String)

interface Name

interface ConstantValue<T>

interface SourceElement

interface TypeRef

abstract class DrawStyle {
    abstract fun apply(first: CallableMember, second: CallableMember)
}

abstract class AbstractClassValueCache<V>

interface FqName

interface ClassId

interface ClassLookupResult

interface PackageLookupResult

interface JavaClassEntry

interface CallableMember {
    fun parameters(): List<ParameterDescriptor>
}

interface ParameterDescriptor

class ModuleCapability<T>(name: String)

interface InvalidModuleNotifier

interface StorageManager

interface Declaration

abstract class LazyPackageBase(storageManager: StorageManager, getter: () -> List<Declaration>) {
    abstract fun isEmpty(): Boolean
}
