/*
 * Stores two Ints in one Long, the first in the high 32 bits and the second in the low 32 bits.
 */
package unnamed

import androidx.compose.ui.util.packInts

@kotlin.jvm.JvmInline
internal value class PackedIntPair(
    private val packedValue: Long
) {
    override fun toString(): String {
        return packedToString(packedValue)
    }


    internal companion object {

        fun getFirst(packedValue: Long): Int = (packedValue shr 32).toInt()


        /**
         * Masking keeps the low 32 bits, and toInt restores the sign, so 0xFFFFFFFF reads back as
         * -1.
         */
        fun getSecond(packedValue: Long): Int = (packedValue and 0xffffffffL).toInt()


        val Unspecified: Long = packInts(0, 0)


        fun packedToString(packedValue: Long): String {
            return "(${getFirst(packedValue)}, ${getSecond(packedValue)})"
        }
    }
}
