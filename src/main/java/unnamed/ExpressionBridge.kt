/*
 * Declares an abstract contract for looking up symbols, building callables, coercing and
 * unwrapping values, and reporting handled types.
 */
package unnamed

import unnamed.UntypedO23 as o23
import unnamed.UntypedY03 as y03

abstract class ExpressionBridge {
    abstract fun lookupSymbol(name: String, type: y03): c91

    abstract fun createCallable(name: y03, arguments: List<*>): o23

    abstract fun coerceValue(type: y03, objectValue: Any?): ug5

    abstract fun unwrap(value: xp4): Any?

    abstract fun canHandle(type: ir3): Boolean
}
