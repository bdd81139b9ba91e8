package unnamed

import kotlin.jvm.internal.Lambda

/**
 * Supplies the default value used by [LazyHolder.instance].
 */
class ConstantSupplier(arity: Int) : Lambda<Any?>(arity), Function0<Any?> {
    companion object {
        /**
         * Shared instance passed to the [xv5] constructor in [LazyHolder].
         */
        @JvmField
        val INSTANCE = ConstantSupplier(0)
    }

    /**
     * Returns the default value.
     */
    override fun invoke(): Any? {
        // Reads DefaultValueHolder.instance on every call instead of capturing it when INSTANCE is
        // created.
        return DefaultValueHolder.instance
    }
}
