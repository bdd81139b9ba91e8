/*
 * Declares a factory that builds a RequestContext from a type proto, a flexible id and lower and
 * upper bounds; the default implementation always throws IllegalArgumentException.
 */
package unnamed

interface FlexibleTypeFactory2 {
    fun create(
        proto: TypeProto,
        flexibleId: String,
        lowerBound: SimpleType,
        upperBound: SimpleType
    ): RequestContext

    object DefaultFlexibleTypeFactory : FlexibleTypeFactory2 {
        override fun create(
            proto: TypeProto,
            flexibleId: String,
            lowerBound: SimpleType,
            upperBound: SimpleType
        ): RequestContext {
            throw IllegalArgumentException("This method should not be used.")
        }
    }
}
