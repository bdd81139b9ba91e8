package unnamed

/**
 * An id associated with a pointer, stored as a `Long` value.
 */
@JvmInline
value class PointerId(val value: Long) {
    /**
     * Prints the wrapped value, e.g. PointerId(value=3).
     */
    override fun toString(): String = "PointerId(value=$value)"
}
