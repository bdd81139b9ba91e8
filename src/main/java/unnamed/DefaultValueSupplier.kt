/*
 * Singleton function object that returns Unit on every call.
 */
package unnamed

object DefaultValueSupplier : () -> Any? {
    override fun invoke(): Any = Unit
}
