// Stands for the internals of kotlin-reflect and the Kotlin compiler's type model (descriptors, types, Java
// elements), under the other names that the code uses, which no served package exposes under these names.
// Only the members that the code calls; a body only where a caller needs one, and then the plainest.
package unnamed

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
