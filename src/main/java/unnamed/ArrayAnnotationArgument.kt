/*
 * Annotation argument that holds an array of raw values; getItemList wraps each element in a typed
 * argument chosen by the element's runtime type.
 */
package unnamed

import java.util.ArrayList

class ArrayAnnotationArgument(
    name: Name?,
    val values: Array<out Any?>,
) : AnnotationArgument(name), ArrayValueArgument {
    override fun getItemList(): ArrayList<Any?> {
        // A nested array recurses into a new ArrayAnnotationArgument, anything that is not an
        // enum, annotation, array or class becomes a literal, and a null element throws.
        return values.map { when (val value = it!!) {
            is Enum<*> -> EnumArgument(null, value)
            is Annotation -> AnnotationValueArgument(null, value)
            is Array<*> -> ArrayAnnotationArgument(null, value)
            is Class<*> -> ClassArgument(null, value)
            else -> LiteralArgument(value, null)
        } }.let { ArrayList(it) }
    }
}
