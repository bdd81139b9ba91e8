/*
 * Type constructor for a captured projection, whose supertypes come from an optional provider
 * computed once and on demand. Copies made by refine point back through original, and equality and
 * hashing go by that original (or the instance itself), so a type and its refinements compare
 * equal.
 */
package unnamed

import kotlin.LazyThreadSafetyMode.PUBLICATION

class CapturedType
constructor(
        override val projection: ProjectedType,
        var supertypesProvider: (() -> List<ResolvedType>)? = null,
        val original: CapturedType? = null,
        val typeParameter: TypeParameterInfo? = null
) : TypeConstructorBase {

    override fun getSupertypes(): Collection<ResolvedType> {
        return lazySupertypes.value ?: EmptyItemList.instance
    }

    override val parameters: List<TypeParameterInfo>
        get() = EmptyItemList.instance

    override val declarationDescriptor: ClassifierInfo?
        get() = null

    override val isDenotable get() = false

    // PUBLICATION lets several threads run the provider, but only one result is kept; a null
    // provider yields null, which getSupertypes turns into an empty list.
    val lazySupertypes = lazy(PUBLICATION) { supertypesProvider?.invoke() }

    override val builtIns: BuiltInTypes
        get() = TypeBuiltIns.builtInsOf(projection.type)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != CapturedType::class.java) return false
        val otherType = other as CapturedType

        val otherOriginal = otherType.original ?: otherType

        return (original ?: this) === otherOriginal
    }

    // Uses the original's hash, in line with equals comparing originals by identity.
    override fun hashCode(): Int = original?.hashCode() ?: super.hashCode()

    override fun toString() = "CapturedType($projection)"

    fun refine(kotlinTypeRefiner: TypeRefiner): CapturedType {
        val newProjection = projection.refine(kotlinTypeRefiner)
        return CapturedType(
                newProjection,
                if (supertypesProvider != null) fun(): List<ResolvedType> {
                    val collection = (lazySupertypes.value ?: EmptyItemList.instance).map { it.refineType(kotlinTypeRefiner) }
                    return collection
                } else null,
                original ?: this,
                typeParameter)
    }
}
