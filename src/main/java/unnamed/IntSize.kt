/*
 * Wraps two Ints packed into one Long, width in the upper 32 bits and height in the lower 32, so
 * 0x0000000A00000014 prints as "10 x 20".
 */
package unnamed

@JvmInline
value class IntSize(val packedValue: Long) {
    companion object {
        inline fun areEqual(l: Long, l2: Long): Boolean {
            return l == l2
        }

        inline fun unpackHeight(l: Long): Int {
            return (l and 0xFFFFFFFFL).toInt()
        }

        inline fun unpackWidth(l: Long): Int {
            return (l shr 32).toInt()
        }

        fun toDisplayString(l: Long): String {
            return "${unpackWidth(l)} x ${unpackHeight(l)}"
        }
    }

    override fun toString(): String {
        return toDisplayString(packedValue)
    }

}
