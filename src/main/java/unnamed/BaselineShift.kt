/*
 * Wraps one Float multiplier as its own type, printed by toString.
 */
package unnamed

public inline class BaselineShift(public val multiplier: Float) {
    override fun toString(): String {
        return "BaselineShift(multiplier=$multiplier)"
    }
}
