/*
 * Describes a value's type as a primitive kind, an object named by its internal name, or an array
 * of another descriptor, so nested arrays are built by wrapping. Shared primitive instances live
 * in the companion, and every descriptor prints through one formatter.
 */
package unnamed

abstract class TypeDescriptor {
    class PrimitiveType
    constructor(val sort: PrimitiveKind) : TypeDescriptor()

    class ObjectType
    constructor(
        val internalName: String,
        ) : TypeDescriptor()

    class ArrayType(val elementType: TypeDescriptor
                    ) : TypeDescriptor()

    final override fun toString(): String {
        return TypeDescriptorFormat.format(this)
    }
    /**
     * PrimitiveType has no equals override, so a newly built one never equals these shared ones.
     */
    companion object {
        @JvmField
        val BOOLEAN: PrimitiveType = PrimitiveType(PrimitiveKind.BOOLEAN)
        @JvmField
        val CHAR: PrimitiveType = PrimitiveType(PrimitiveKind.CHAR)
        @JvmField
        val BYTE: PrimitiveType = PrimitiveType(PrimitiveKind.BYTE)
        @JvmField
        val SHORT: PrimitiveType = PrimitiveType(PrimitiveKind.SHORT)
        @JvmField
        val INT: PrimitiveType = PrimitiveType(PrimitiveKind.INT)
        @JvmField
        val FLOAT: PrimitiveType = PrimitiveType(PrimitiveKind.FLOAT)
        @JvmField
        val LONG: PrimitiveType = PrimitiveType(PrimitiveKind.LONG)
        @JvmField
        val DOUBLE: PrimitiveType = PrimitiveType(PrimitiveKind.DOUBLE)
    }
}
