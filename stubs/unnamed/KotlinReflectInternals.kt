// Stands for the internals of kotlin-reflect (its descriptors, names and class lookup), under the names that
// the code uses, which no served package exposes under these names.
// Only the members that the code calls; no logic.
package unnamed

interface Candidate

class QualifiedName(val name: String)

interface ConstantValue<T>

interface SourceElement

interface TypeRef

abstract class DrawStyle {
    abstract fun apply(first: CallableMember, second: CallableMember)
}

abstract class AbstractClassValueCache<V>


interface ClassId

interface ClassLookupResult

interface PackageLookupResult

interface JavaClassEntry

interface SimpleType

interface DelegatingType

abstract class DelegatingTypeBase(val delegate: SimpleType) : DelegatingType {
    abstract val isDelegateSafe: Boolean
    abstract fun wrap(wrapped: SimpleType): DelegatingType
}

interface KotlinType

interface KotlinTypeRefiner

enum class Variance { OUT_VARIANCE }

interface KotlinBuiltIns {
    val nullableAnyType: KotlinType
}

abstract class TypeProjectionBase {
    abstract val isStarProjection: Boolean
    abstract val projectionKind: Variance
    abstract val type: KotlinType
    abstract fun refine(kotlinTypeRefiner: KotlinTypeRefiner): TypeProjectionBase
}

interface DeclarationContainer

interface PropertyDescriptor

interface ReflectProperty {
    abstract class Accessor<R> {
        abstract val property: ReadOnlyPropertyImpl<R>
        fun call(vararg args: Any?): Any? = null
    }
}

interface MutableReflectProperty

abstract class ReadOnlyPropertyImpl<V>(container: DeclarationContainer, descriptor: PropertyDescriptor) {
    abstract val getter: ReflectProperty.Accessor<V>
}

interface FqName

interface Name {
    companion object {
        fun identifier(name: String): Name = object : Name {}
    }
}

interface JavaAnnotation

interface ReflectType

abstract class ReflectJavaElement

interface JavaValueParameter {
    val isVararg: Boolean
    val annotations: Collection<JavaAnnotation>
    fun findAnnotation(fqName: FqName): JavaAnnotation?
    fun G()
    fun getName(): Name?
    fun getType(): ReflectType
}

fun Array<Annotation>.findAnnotation(fqName: FqName): JavaAnnotation? = null

fun Array<Annotation>.getAnnotations(): List<JavaAnnotation> = emptyList()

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

abstract class ArrayMapBase<T : Any> : Iterable<T> {
    abstract fun size(): Int

    abstract operator fun get(i: Int): T?

    abstract operator fun set(i: Int, value: T)
}

object ArrayLookup {
    fun getOrNull(i: Int, items: Array<Any?>): Any? = items.getOrNull(i)
}

interface KotlinType

interface SimpleType : KotlinType

interface FlexibleTypeDeserializer {
    fun create(proto: ProtoBuf.Type, flexibleId: String, lowerBound: SimpleType, upperBound: SimpleType): KotlinType
}

interface ProtoBuf {
    interface Type {
        fun hasExtension(extension: Any?): Boolean
    }
}

object JvmProtoBuf {
    val isRaw: Any? = null
}

class RawTypeImpl(lowerBound: SimpleType, upperBound: SimpleType) : KotlinType

object KotlinTypeFactory {
    fun flexibleType(lowerBound: SimpleType, upperBound: SimpleType): KotlinType = throw UnsupportedOperationException()
}

object ErrorUtils {
    fun createErrorType(kind: ErrorTypeKind, vararg formatParams: String): KotlinType = throw UnsupportedOperationException()
}

enum class ErrorTypeKind { ERROR_FLEXIBLE_TYPE }

interface TypeProto

interface RequestContext

interface TypeUsage

enum class JavaTypeFlexibility { INFLEXIBLE }

interface TypeParameterDescriptor

abstract class JavaTypeAttributesBase(
    open val howThisTypeIsUsed: TypeUsage,
    open val visitedTypeParameters: Set<TypeParameterDescriptor>?,
    open val defaultType: SimpleType?
) {
    abstract fun addVisitedTypeParameter(typeParameter: TypeParameterDescriptor): JavaTypeAttributesBase
}

abstract class ny(vararg numbers: Int) {
    val b: Int = numbers.getOrElse(0) { -1 }
    val c: Int = numbers.getOrElse(1) { -1 }
}

interface ModuleDependencies

interface ModuleInfo

interface PackageView
