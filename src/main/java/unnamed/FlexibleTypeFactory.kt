/*
 * Builds a flexible type from its two bounds when the id is kotlin.jvm.PlatformType, and makes it
 * raw if the proto carries the raw extension. Any other id gives an error type that records the id
 * and both bounds.
 */
package unnamed

object FlexibleTypeFactory : FlexibleTypeDeserializer {
    override fun create(
        proto: ProtoBuf.Type,
        flexibleId: String,
        lowerBound: SimpleType,
        upperBound: SimpleType
    ): KotlinType =
        if (flexibleId == "kotlin.jvm.PlatformType") when {
            proto.hasExtension(JvmProtoBuf.isRaw) -> RawTypeImpl(lowerBound, upperBound)
            else -> KotlinTypeFactory.flexibleType(lowerBound, upperBound)
        } else ErrorUtils.createErrorType(
            ErrorTypeKind.ERROR_FLEXIBLE_TYPE, flexibleId, lowerBound.toString(), upperBound.toString()
        )
}
