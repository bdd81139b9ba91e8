package unnamed

import kotlinx.serialization.KSerializer

/**
 * Wraps the serializer in NonNullableSerializer only when its descriptor is not nullable; a
 * nullable serializer is returned unchanged.
 */
object TypeWrappers {
    @JvmStatic
    fun <T> wrapNonNullable(actualSerializer: KSerializer<T>): KSerializer<T> =
        if (!actualSerializer.descriptor.isNullable) NonNullableSerializer(actualSerializer) else actualSerializer
}
