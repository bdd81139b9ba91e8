package unnamed

/**
 * Holds the shared [xv5] whose default value comes from [ConstantSupplier].
 */
class LazyHolder {
    companion object {
        /**
         * JvmField exposes instance as a plain static field without a getter.
         */
        @JvmField
        val instance = xv5<Any?>(ConstantSupplier.INSTANCE)
    }
}
