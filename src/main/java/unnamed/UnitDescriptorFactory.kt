/*
 * On each call, passes the fixed name "kotlin.Unit", cy5.d, an empty array and an e44 wrapping the
 * serializer to og5.b, and returns what it builds.
 */
package unnamed

internal class UnitDescriptorFactory(
    private val serializer: g44<Any>
) : Function0<Any> {
    private val typeName: String = "kotlin.Unit"

    override fun invoke(): Any =
        og5.b(typeName, cy5.d, arrayOf(), e44(serializer))
}
