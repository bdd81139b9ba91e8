// Stands for the internals of kotlin-reflect and the Kotlin compiler's type model (descriptors, names, types,
// class lookup), under the minified or other names that the code uses, which no served package exposes under
// these names. Only the members that the code calls; a body only where a caller needs one, and then the plainest.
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

class ClassId(packageName: FqName, name: Name)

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

class FqName(name: String)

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

object StandardNames {
    val builtInsPackage: FqName = FqName("kotlin")
}

interface TypeClassifier

interface TypeVariance

interface ed6

interface nd6

interface d53

enum class fk6 { OUT_VARIANCE }

abstract class od6 : nd6 {
    abstract fun a(kotlinTypeRefiner: d53): nd6
    abstract fun b(): Boolean
    abstract fun c(): fk6
    abstract fun getType(): x43
}

object ik0 {
    fun s(typeParameter: ed6): x43 = throw UnsupportedOperationException()
}

abstract class tv3 {
    companion object {
        fun g(name: String): Boolean = throw UnsupportedOperationException()
        fun f(name: String): tv3 = throw UnsupportedOperationException()
    }
}

interface ParameterDeclaration

interface VariableDeclaration

interface CallableDeclaration

interface FunctionDeclaration

interface Scope

interface LookupLocation

abstract class ScopeBase : ScopeContributor {
    override fun getVariables(name: Name, location: LookupLocation): Collection<*> = emptyList<Any>()
    override fun getFunctions(name: Name, location: LookupLocation): Collection<*> = emptyList<Any>()
}

enum class PrimitiveKind { BOOLEAN, CHAR, BYTE, SHORT, INT, FLOAT, LONG, DOUBLE }

object TypeDescriptorFormat {
    fun format(descriptor: TypeDescriptor): String = throw UnsupportedOperationException()
}
