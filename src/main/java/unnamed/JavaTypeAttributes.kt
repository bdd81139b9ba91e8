package unnamed

/**
 * Represents Java type with additional attributes
 *
 * @param howThisTypeIsUsed how this type is used
 * @param flexibility whether this type is a flexible type or not
 * @param isRaw whether this type is a raw type or not
 * @param isForAnnotationParameter whether this class is used for annotation parameters
 * @param visitedTypeParameters type parameters already visited, if any
 * @param defaultType default type, if any
 */
class JavaTypeAttributes(
    override val howThisTypeIsUsed: TypeUsage,
    val flexibility: JavaTypeFlexibility = JavaTypeFlexibility.INFLEXIBLE,
    val isRaw: Boolean = false,
    val isForAnnotationParameter: Boolean = false,
    override val visitedTypeParameters: Set<TypeParameterDescriptor>? = null,
    override val defaultType: SimpleType? = null
) : JavaTypeAttributesBase(howThisTypeIsUsed, visitedTypeParameters, defaultType) {

    /**
     * Copies this instance with any attribute replaced. Attributes that are not passed keep this
     * instance's values.
     */
    fun e(
        howThisTypeIsUsed: TypeUsage = this.howThisTypeIsUsed,
        flexibility: JavaTypeFlexibility = this.flexibility,
        isRaw: Boolean = this.isRaw,
        isForAnnotationParameter: Boolean = this.isForAnnotationParameter,
        visitedTypeParameters: Set<TypeParameterDescriptor>? = this.visitedTypeParameters,
        defaultType: SimpleType? = this.defaultType
    ): JavaTypeAttributes =
        JavaTypeAttributes(howThisTypeIsUsed, flexibility, isRaw, isForAnnotationParameter, visitedTypeParameters, defaultType)

    /**
     * Returns a new instance and leaves this one unchanged. If no set is tracked yet, it starts
     * from a one-element set.
     */
    override fun addVisitedTypeParameter(typeParameter: TypeParameterDescriptor): JavaTypeAttributesBase =
        e(visitedTypeParameters = visitedTypeParameters?.let { it + typeParameter } ?: setOf(typeParameter))

    /**
     * visitedTypeParameters is left out of both equality and the hash, so attributes that differ
     * only there compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is JavaTypeAttributes) return false
        return other.defaultType == defaultType &&
                other.howThisTypeIsUsed == howThisTypeIsUsed &&
                other.flexibility == flexibility &&
                other.isRaw == isRaw &&
                other.isForAnnotationParameter == isForAnnotationParameter
    }

    /**
     * Copies this instance with only flexibility changed.
     */
    fun f(flexibility: JavaTypeFlexibility): JavaTypeAttributes =
        e(flexibility = flexibility)

    /**
     * Each step adds 31 * result + next to result, giving result * 32 + next. A null defaultType
     * starts the hash at 0.
     */
    override fun hashCode(): Int {
        var result = defaultType?.hashCode() ?: 0
        result += 31 * result + howThisTypeIsUsed.hashCode()
        result += 31 * result + flexibility.hashCode()
        result += 31 * result + if (isRaw) 1 else 0
        result += 31 * result + if (isForAnnotationParameter) 1 else 0
        return result
    }

    override fun toString(): String =
        "JavaTypeAttributes(howThisTypeIsUsed=$howThisTypeIsUsed, flexibility=$flexibility, isRaw=$isRaw," +
                " isForAnnotationParameter=$isForAnnotationParameter, visitedTypeParameters=$visitedTypeParameters, defaultType=$defaultType)"

}
