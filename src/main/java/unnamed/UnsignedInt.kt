/*
 * Treats the Int's bits as unsigned. For example, -1 prints as 4294967295 and compares above 1.
 */
package unnamed

@JvmInline
value class UnsignedInt(val value: Int) : Comparable<UnsignedInt> {
    override fun compareTo(other: UnsignedInt) = (value xor Int.MIN_VALUE).compareTo(other.value xor Int.MIN_VALUE)

    override fun toString() = (value.toLong() and 0xffffffffL).toString()
}
