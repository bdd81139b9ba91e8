/*
 * Compose State holding a fixed value, with equality and hashing based on that value.
 */
package unnamed

import androidx.compose.runtime.State

class StaticValueHolder<T>(override val value: T): State<T> {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StaticValueHolder<*>) return false
        if (value != other.value) return false
        return true
    }

    /**
     * Matches equals: equal values give equal hashes, and null hashes to 0.
     */
    override fun hashCode(): Int {
        return value?.hashCode() ?: 0
    }


    override fun toString(): String {
        return "StaticValueHolder(value=$value)"
    }
}
