package unnamed

/**
 * Represents a type parameter.
 */
interface TypeParameter : TypeClassifier {

    /**
     * Name of the type parameter.
     */
    val name: String

    /**
     * Upper bounds of the type parameter.
     */
    val upperBounds: List<ReflectType>

    /**
     * Declared variance of this type parameter.
     */
    val variance: TypeVariance
}
