// Stands for the internals of kotlin-reflect (its descriptors, names and class lookup), under the names that
// the code uses, which no served package exposes under these names.
// Only the members that the code calls; no logic.
package unnamed

import java.io.InputStream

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

abstract class AnnotationArgument(name: Name?)

interface ArrayValueArgument {
    fun getItemList(): ArrayList<Any?>
}

class EnumArgument(name: Name?, value: Enum<*>)

class AnnotationValueArgument(name: Name?, value: Annotation)

class ClassArgument(name: Name?, value: Class<*>)

class LiteralArgument(value: Any, name: Name?)

interface TypeRefiner

interface ResolvedType {
    fun refineType(refiner: TypeRefiner): ResolvedType
}

interface ProjectedType {
    val type: ResolvedType
    fun refine(refiner: TypeRefiner): ProjectedType
}

interface TypeParameterInfo

interface ClassifierInfo

interface BuiltInTypes

object TypeBuiltIns {
    fun builtInsOf(type: ResolvedType): BuiltInTypes = throw UnsupportedOperationException()
}

object EmptyItemList {
    val instance: List<Nothing> = emptyList()
}

interface TypeConstructorBase {
    val projection: ProjectedType
    val parameters: List<TypeParameterInfo>
    val declarationDescriptor: ClassifierInfo?
    val isDenotable: Boolean
    val builtIns: BuiltInTypes
    fun getSupertypes(): Collection<ResolvedType>
}

interface ModuleContext {
    val components: Any?
}

interface StreamLoader {
    fun findStream(fqName: FqName): InputStream?
}

interface StreamModuleContext : ModuleContext {
    val loader: StreamLoader
    val codegen: Any?
    val module: Any?
}

interface PackageFragment {
    fun initialize(components: Any?)

    companion object {
        fun create(fqName: FqName, codegen: Any?, module: Any?, input: InputStream): PackageFragment =
            throw UnsupportedOperationException()
    }
}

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
