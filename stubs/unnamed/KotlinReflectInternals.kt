// Stands for the internals of kotlin-reflect and the Kotlin compiler's type model (descriptors, names, types,
// class lookup), under the minified or other names that the code uses, which no served package exposes under
// these names. Only the members that the code calls; a body only where a caller needs one, and then the plainest.
package unnamed

import java.io.InputStream

interface Candidate

class QualifiedName(val name: String)

interface ConstantValue<T>

interface SourceElement

interface TypeRef

abstract class DrawStyle {
    abstract fun apply(first: CallableMember, second: CallableMember)
}

abstract class AbstractClassValueCache<V>

interface ClassId {
    companion object {
        /**
         * The object made here keeps neither packageName nor name, unlike the ClassId of
         * kotlin-reflect, which holds both and gives them back through its package and class-name
         * accessors.
         */
        operator fun invoke(packageName: FqName, name: Name): ClassId = object : ClassId {}
    }
}

interface ClassLookupResult

interface PackageLookupResult

interface JavaClassEntry

interface SimpleType

interface DelegatingType

abstract class DelegatingTypeBase(val delegate: SimpleType) : DelegatingType {
    abstract val isDelegateSafe: Boolean
    abstract fun wrap(wrapped: SimpleType): DelegatingType
}

interface KotlinType {
    fun getArguments(): List<Any?>
    fun unwrap(): Any
    fun getConstructor(): TypeConstructor
}

interface TypeConstructor {
    fun getDeclarationDescriptor(): Any?
}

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
        /**
         * Gives null without calling anything, unlike a kotlin-reflect property accessor, whose
         * call invokes the getter with the given arguments and returns its value.
         */
        fun call(vararg args: Any?): Any? = null
    }
}

interface MutableReflectProperty

abstract class ReadOnlyPropertyImpl<V>(container: DeclarationContainer, descriptor: PropertyDescriptor) {
    abstract val getter: ReflectProperty.Accessor<V>
}

interface FqName {
    fun toUnsafe(): FqNameUnsafe
    fun b(): String = throw UnsupportedOperationException()
    fun d(): Boolean = throw UnsupportedOperationException()

    companion object {
        operator fun invoke(name: String): FqName = object : FqName {
            // The name passed to invoke is dropped and toUnsafe throws, unlike the FqName of
            // kotlin-reflect, which keeps the dotted name and returns its unsafe form from
            // toUnsafe.
            override fun toUnsafe(): FqNameUnsafe = throw UnsupportedOperationException()
        }
    }
}

interface FqNameUnsafe {
    fun pathSegments(): List<Name>
}

interface Name {
    fun asString(): String

    companion object {
        fun identifier(name: String): Name = object : Name {
            override fun asString(): String = name
        }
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

/**
 * Gives null for every array and name, unlike the reflection-based Java model in kotlin-reflect,
 * which returns the annotation whose class matches fqName.
 */
fun Array<Annotation>.findAnnotation(fqName: FqName): JavaAnnotation? = null

/**
 * Always empty here, whereas kotlin-reflect wraps each annotation of the array into its Java
 * model.
 */
fun Array<Annotation>.getAnnotations(): List<JavaAnnotation> = emptyList()

interface CallableMember {
    fun parameters(): List<ParameterDescriptor>
    fun getValueParameters(): List<ValueParameter>
}

interface ParameterDescriptor

class ModuleCapability<T>(name: String)

interface InvalidModuleNotifier

interface StorageManager

interface Declaration {
    fun getName(): Name
    fun getContainingDeclaration(): Declaration
}

abstract class LazyPackageBase(storageManager: StorageManager, getter: () -> List<Declaration>) {
    abstract fun isEmpty(): Boolean
}

interface OverridabilityCondition {
    fun getContract(): Contract

    fun isOverridable(
        superDescriptor: CallableDeclaration,
        subDescriptor: CallableDeclaration,
        subClass: ClassDeclaration?
    ): Result = Result.UNKNOWN

    fun checkOverride(
        superDescriptor: CallableDescriptor,
        subDescriptor: CallableDescriptor,
        subClassDescriptor: ClassDescriptor?
    ): Result = Result.UNKNOWN

    enum class Contract { SUCCESS_ONLY, CONFLICTS_ONLY }

    enum class Result { OVERRIDABLE, INCOMPATIBLE, UNKNOWN }
}

interface TypedElement {
    fun getType(): KotlinType
}

interface CallableDeclaration {
    fun substitute(substitutor: TypeSubstitutor): CallableDeclaration?
}

interface ClassDeclaration : Classifier

interface MethodDeclaration : CallableDeclaration {
    val typeParameters: List<Any?>
    val returnType: KotlinType?
    val extensionReceiver: TypedElement?
    fun getValueParameters(): List<TypedElement>
}

interface GenericFunction : CallableDeclaration {
    val typeParameters: List<Any?>
    fun newCopyBuilder(): CopyBuilder

    interface CopyBuilder {
        fun withoutTypeParameters(): CopyBuilder
        fun build(): CallableDeclaration?
    }
}

interface RawType

class RawSubstitution

class TypeSubstitutor(val substitution: RawSubstitution) {
    companion object {
        fun create(substitution: RawSubstitution): TypeSubstitutor = TypeSubstitutor(substitution)
    }
}

interface OverridingChecks {
    fun isOverridableBy(superDescriptor: CallableDeclaration, subDescriptor: CallableDeclaration, allowAllOverrides: Boolean): OverrideInfo

    interface OverrideInfo {
        fun getResult(): Result?

        enum class Result { OVERRIDABLE }
    }

    companion object {
        lateinit var DEFAULT: OverridingChecks

        /**
         * Always null, which callers read as no basic problem, whereas the Kotlin compiler's
         * override check returns an incompatible result when, for example, one descriptor is a
         * function and the other is a property.
         */
        fun basicOverridabilityProblem(superDescriptor: CallableDeclaration, subDescriptor: CallableDeclaration): OverrideInfo? = null
    }
}

interface CallableDescriptor {
    fun getContainingDeclaration(): Any
}

interface CallableMemberDescriptor : CallableDescriptor

interface ValueParameterDescriptor {
    fun getType(): KotlinType
}

interface FunctionDescriptor : CallableMemberDescriptor {
    fun getName(): Name
    fun getOriginal(): FunctionDescriptor
    fun getValueParameters(): List<ValueParameterDescriptor>
    fun isHiddenForSignatureClash(): Boolean
    fun getInitialSignature(): Any?
}

interface JavaMethodDescriptor : FunctionDescriptor

interface ClassDescriptor

interface JavaClassDescriptor : ClassDescriptor

object BuiltIns {
    /**
     * Always false here, whereas the Kotlin built-ins check is true for declarations whose package
     * is one of the built-in packages, such as kotlin.
     */
    fun isBuiltIn(descriptor: CallableDescriptor): Boolean = false
    fun primitiveTypeOf(descriptor: ClassDescriptor): Any? = null
}

object BuiltinSpecialNames {
    fun isSpecialName(name: Name): Boolean = false
    fun findSpecialOverride(descriptor: FunctionDescriptor): FunctionDescriptor? = null
}

object SpecialSignatures {
    val specialParameterNames: Set<Name> = emptySet()
}

object BuiltinOverrides {
    fun findBuiltinOverridden(descriptor: CallableDescriptor): CallableDescriptor? = null
    fun isOverriddenInSuperClass(classDescriptor: ClassDescriptor, builtin: CallableDescriptor): Boolean = false
}

enum class PrimitiveKind {
    BOOLEAN, CHAR, BYTE, SHORT, INT, FLOAT, LONG, DOUBLE;

    val wrapperFqName: FqName get() = throw UnsupportedOperationException()
    val desc: String get() = throw UnsupportedOperationException()

    companion object {
        fun get(type: vl4): PrimitiveKind = throw UnsupportedOperationException()
    }
}

object JvmSignatures {
    fun computeDescriptor(descriptor: FunctionDescriptor, mode: Int): String = throw UnsupportedOperationException()
    fun mapType(type: KotlinType): TypeDescriptor = throw UnsupportedOperationException()
}

object TypeUtils {
    /**
     * Returns the type unchanged, unlike TypeUtils.makeNullable in the Kotlin compiler, which
     * gives the nullable form of a non-null type.
     */
    fun makeNullable(type: KotlinType): KotlinType = type
}

object DescriptorLookup {
    fun findOverriddenRoot(descriptor: FunctionDescriptor): CallableDescriptor = descriptor
    fun fqNameOf(descriptor: ClassDescriptor): Any? = null
}

object DescriptorNames {
    fun fqNameUnsafe(declaration: Any): FqNameUnsafe = throw UnsupportedOperationException()
}

interface StandardNames {
    object FqNames {
        val mutableCollection: FqName = FqName("kotlin.collections.MutableCollection")
    }

    companion object {
        val builtInsPackage: FqName = FqName("kotlin")
    }
}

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

interface PackageFragment : Declaration {
    fun initialize(components: Any?)
    fun getQualifiedName(): FqName

    companion object {
        fun create(fqName: FqName, codegen: Any?, module: Any?, input: InputStream): PackageFragment =
            throw UnsupportedOperationException()
    }
}

interface TypeClassifier

interface TypeVariance

interface ed6

interface nd6

interface d53

enum class fk6 { INVARIANT, IN_VARIANCE, OUT_VARIANCE }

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
    abstract val d: Boolean
    abstract fun c(): String

    companion object {
        fun g(name: String): Boolean = throw UnsupportedOperationException()
        fun f(name: String): tv3 = throw UnsupportedOperationException()
    }
}

interface ParameterDeclaration

interface VariableDeclaration {
    fun getType(): TypeRef?
}

interface FunctionDeclaration

interface Scope

interface LookupLocation

abstract class ScopeBase : ScopeContributor {
    override fun getVariables(name: Name, location: LookupLocation): Collection<*> = emptyList<Any>()
    override fun getFunctions(name: Name, location: LookupLocation): Collection<*> = emptyList<Any>()
}

object TypeDescriptorFormat {
    fun format(descriptor: TypeDescriptor): String = throw UnsupportedOperationException()
}

abstract class rh6 : x43 {
    abstract fun U0(nullable: Boolean): rh6
}

abstract class sm5 : rh6() {
    abstract fun n(type: sm5, abbreviatedType: sm5): sm5
    abstract fun X0_2(nullable: Boolean): sm5
}

interface d61 {
    object a {
        fun a(type: rh6, isTopLevel: Boolean): rh6? = null
    }
}

class tr2(types: Collection<x43>) : nc6 {
    override fun c(): wh0? = null
    override fun h(): Collection<x43> = b
    val b: Collection<x43> = types
    var a_4: x43? = null
    fun e(): sm5 = throw UnsupportedOperationException()
}

object de6 {
    fun g(type: x43): Boolean = false
    fun j(type: x43): x43 = throw UnsupportedOperationException()
}

object j21 {
    fun h(type: sm5): Boolean = false
}

abstract class ArrayMapBase<T : Any> : Iterable<T> {
    abstract fun size(): Int

    abstract operator fun get(i: Int): T?

    abstract operator fun set(i: Int, value: T)
}

object ArrayLookup {
    fun getOrNull(i: Int, items: Array<Any?>): Any? = items.getOrNull(i)
}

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

class RawTypeImpl(val lowerBound: SimpleType, val upperBound: SimpleType) : KotlinType {
    /**
     * Always empty, unlike the raw type in kotlin-reflect, which takes its arguments from the
     * lower bound. getConstructor below throws, where the real type uses the lower bound's
     * constructor.
     */
    override fun getArguments(): List<Any?> = emptyList()

    override fun unwrap(): Any = this

    override fun getConstructor(): TypeConstructor = throw UnsupportedOperationException()
}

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

interface ModuleInfo

interface PackageView

interface Classifier : Declaration

interface DeclarationRenderer {
    fun renderName(name: Name, asHtml: Boolean): String
    fun renderFqName(fqName: FqNameUnsafe): String
}

object Descriptors {
    fun getFqName(declaration: Declaration): FqNameUnsafe = throw UnsupportedOperationException()
}

object NameRendering {
    fun render(name: Name): String = throw UnsupportedOperationException()
    fun renderFqName(segments: List<Name>): String = throw UnsupportedOperationException()
}

class ReversedList<T>(delegate: MutableList<T>) : List<T> by delegate.asReversed()

object tm1 {
    lateinit var d: x43
    fun f(descriptor: wh0): Boolean = false
}

interface mw5 {
    fun d()
    fun <T : Any> b(computable: () -> T, postCompute: (T) -> Unit): Value<T>

    interface Value<T> {
        fun b(): T
    }
}

abstract class vh0 {
    abstract fun h(): List<x43>
}

interface jz5 {
    fun a(owner: Any?, supertypes: Collection<x43>, neighbors: Any?, reportLoop: Any?): Collection<x43>
}

class g4(owner: Any?)

class h4(owner: Any?)

interface DescribedType

interface DescribedClass

interface DescribedMember {
    fun getName(): Any?
    fun getParameters(): List<*>
    fun getOverridden(): Collection<*>
}

interface ClassDescriptorHandler {
    fun reportClass(classDescriptor: DescribedClass)
    fun recordClass(descriptor: DescribedClass)
}

object SpecialBuiltinMembers {
    @JvmField
    val names: Collection<Any?> = emptyList()

    @JvmField
    val signatures: Collection<Any?> = emptyList()
}

object MemberSignatures {
    @JvmStatic
    fun of(member: DescribedMember): Any? = null
}

object DescriptorChecks {
    @JvmStatic
    fun isFromBuiltins(member: DescribedMember): Boolean = false
}

// The type mapping (Kotlin types to JVM types) and the type model that unnamed/BrowserUtils.kt names.
interface h95

val nd6.type: x43 get() = throw UnsupportedOperationException()

fun nd6.c(): fk6 = throw UnsupportedOperationException()

interface nc6 {
    fun c(): wh0?
    fun h(): Collection<x43>
}

interface wh0

interface ah0 : wh0 {
    val kind: gh0
    val name: tv3?
    fun a(): ah0
    fun e_4(): Any?
    fun q(): x43
    fun q0(): Any?
}

enum class gh0 { CLASS, ENUM_CLASS, ENUM_ENTRY }

interface zb6 : wh0 {
    fun H(): sm5
}

interface xa4 {
    fun c(): FqName
}

interface vl4

interface ic6 {
    companion object {
        lateinit var e: ic6
    }
}

interface v06 {
    fun i(): nc6

    companion object {
        lateinit var a: v06
    }
}

object z43 {
    fun e(attributes: ic6, constructor: nc6, arguments: List<Any>, nullable: Boolean, refiner: Any?): sm5 =
        throw UnsupportedOperationException()
}

interface j43 {
    fun o(): x43

    companion object {
        fun x(type: x43): Boolean = false
        fun y(type: x43): Boolean = false
        fun b(descriptor: ah0, fqName: FqNameUnsafe): Boolean = false
    }
}

object mc2 {
    fun f(type: x43): j43 = throw UnsupportedOperationException()
    fun a(type: x43): Any = throw UnsupportedOperationException()
    fun k(type: x43): x43 = throw UnsupportedOperationException()
    fun g(typeParameter: ed6): x43 = throw UnsupportedOperationException()
}

object d72 {
    fun i(type: x43): Boolean = false
    fun f(type: x43): x43? = null
    fun d(type: x43): List<x43> = emptyList()
    fun g(type: x43): List<nd6> = emptyList()
    fun h(type: x43): x43? = null
    fun b(
        builtIns: j43,
        annotations: Any?,
        receiverType: x43?,
        contextReceiverTypes: List<x43>,
        parameterTypes: List<x43>,
        returnType: x43,
        suspendFunction: Boolean
    ): sm5 = throw UnsupportedOperationException()
}

interface th0 {
    fun h(type: x43): sm5?
    fun g(type: x43): Any?
    fun U(flexibleType: Any): sm5?
    fun e0(type: sm5): nc6
    fun E(constructor: nc6): Boolean
    fun r(constructor: nc6): vl4?
    fun q(constructor: nc6): vl4?
    fun N(type: x43): Boolean
    fun A(type: x43, fqName: FqName): Boolean
    fun T(constructor: nc6): Boolean
    fun o(constructor: nc6): FqNameUnsafe

    companion object {
        lateinit var a: th0
    }
}

object ez2 {
    lateinit var p: FqName
}

object wt5 {
    object a {
        lateinit var P: FqNameUnsafe
    }
}

interface a03 {
    fun e(): String

    companion object {
        fun b(classId: fh0): a03 = throw UnsupportedOperationException()
        fun c(fqName: FqName): a03 = throw UnsupportedOperationException()
    }
}

object ov2 {
    val n: List<Mapping> = emptyList()

    fun e(fqName: FqNameUnsafe): fh0? = null

    interface Mapping {
        val a: fh0
    }
}

object in2 {
    fun b(descriptor: wh0): Boolean = false
}

object ks5 {
    lateinit var c: tv3
}

class dd6(
    val a: Boolean,
    val b: Boolean,
    val c: Boolean,
    val d: Boolean,
    val e: Boolean,
    val f: dd6?,
    val g: Boolean,
    val h: dd6?,
    val i: dd6?,
    val j: Boolean,
    mask: Int
)

interface g62 {
    fun j(type: x43, jvmType: TypeDescriptor, mode: dd6)
}

object h72 {
    lateinit var d: g62
}

interface p03 {
    fun b(internalName: String): TypeDescriptor.ObjectType
    fun c(primitiveType: vl4): TypeDescriptor.PrimitiveType
    fun d(): TypeDescriptor.ObjectType
    fun f(type: Any?): String

    companion object {
        lateinit var a_4: p03

        fun a(representation: String): TypeDescriptor = throw UnsupportedOperationException()
    }
}

interface cd6 {
    fun b(classDescriptor: ah0)
    fun c(classDescriptor: ah0)
}

interface td1 : cd6 {
    fun h(types: Collection<x43>)

    companion object {
        lateinit var b: td1
    }
}

interface q83

object r81 {
    fun n(descriptor: Any?, kind: gh0): Boolean = false
    fun d(descriptor: Any?): DescriptorModule = throw UnsupportedOperationException()
}

interface DescriptorModule {
    fun m(): ModuleBuiltIns
}

interface ModuleBuiltIns {
    fun f(type: x43): x43
}

interface z50

interface yj6 {
    val index: Int
    val annotations: Any?
    val name: Any?
    val source: Any?
    fun E0(): Boolean
    fun w0(): Boolean
    fun u0(): Boolean
    fun z0(): x43?
}

class ak6(
    owner: z50,
    original: yj6?,
    index: Int,
    annotations: Any?,
    name: Any?,
    type: x43,
    declaresDefaultValue: Boolean,
    isCrossinline: Boolean,
    isNoinline: Boolean,
    varargElementType: x43?,
    source: Any?,
)
