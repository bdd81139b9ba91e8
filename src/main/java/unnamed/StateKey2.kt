/*
 * Key whose instances are all equal to one another and share the hash 0.
 */
package unnamed

class StateKey2 {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StateKey2) return false
        return true
    }

    override fun hashCode(): Int = 0
}
