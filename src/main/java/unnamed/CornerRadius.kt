/*
 * Reads a corner radius packed into one Long, with X float bits high and Y float bits low, and
 * formats it.
 */
package unnamed

import androidx.compose.ui.util.packFloats

val ZeroRadius: Long = packFloats(0f, 0f)

internal inline fun Long.getX(): Float =
    Float.fromBits((this shr 32).toInt())

/**
 * The mask keeps only the low 32 bits, where Y is stored.
 */
internal inline fun Long.getY(): Float =
    Float.fromBits((this and 0xFFFFFFFF).toInt())

internal inline fun areEqual(a: Long, b: Long): Boolean = a == b

/**
 * Equal halves print as circular and unequal halves as elliptical; for example, X=4 and Y=2 give
 * elliptical.
 */
internal fun Long.toCornerRadiusString(): String {
    return if (getX() == getY()) {
        "CornerRadius.circular(${getX().toFixedString()})"
    } else {
        "CornerRadius.elliptical(${getX().toFixedString()}, ${getY().toFixedString()})"
    }
}
