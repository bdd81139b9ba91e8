/*
 * Serves as a base for wrappers whose equality, hash and text come only from the wrapped value.
 */
package unnamed

abstract class ValueHolder<T>(
    open val value: T
) {
    final override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Holders of different subclasses compare equal whenever their values are equal.
        if (other !is ValueHolder<*>) return false
        return value == other.value
    }

    final override fun hashCode(): Int {
        return value?.hashCode() ?: 0
    }

    abstract fun refineType(type: yr3): x43

    override fun toString() = value.toString()
}
