/*
 * Immutable set of Ints that stores a 128-wide window from base upward as two 64-bit words (low
 * for base to base+63, high for base+64 to base+127) and keeps every smaller value in a sorted
 * overflow array. Each operation returns either this, when nothing changes, or a new IdSet, so
 * instances can be shared freely. Adding a value at base+128 or above moves the window up and
 * spills its bits into overflow. union and minus combine the words directly when both sets share
 * the same base and the same overflow array instance, and otherwise go element by element.
 * Iteration yields overflow, then low, then high, which is ascending order.
 */
package unnamed

class IdSet(
    // How these sets are represented internally:
    //
    // [base,base+64) -> low bits
    // [base+64,base+128) -> high bits
    // [-∞,base) -> overflow

    val high: Long,
    val low: Long,
    val base: Int,
    val overflow: IntArray?,
) : Iterable<Int> {

    fun add(value: Int): IdSet {
        val offset = value - base
        var low = low
        var high = high
        val overflow = overflow

        // A value inside the window only needs its bit set; if the bit is already set, the same
        // instance is returned.
        if (offset in 0..63) {
            val mask = 1L shl offset
            if ((low and mask) != 0L) return this
            return IdSet(high = high, low = low or (1L shl offset), base = base, overflow = overflow)
        } else if (offset in 64..127) {
            val mask = 1L shl (offset - 64)
            if ((high and mask) != 0L) return this
            return IdSet(high = high or (1L shl (offset - 64)), low = low, base = base, overflow = overflow)
        }

        if (offset >= 128) {
            return if (this[value]) {
                this
            } else {
                // The new base is rounded to a multiple of 64; for example, with base 0 and value
                // 200 it becomes 192, all current window bits move into overflow, and the
                // recursive add then sets bit 8 of the new low word.
                var newbase = ((value + 1) / 64) * 64

                var b = base
                var list: MutableList<Int>? = null

                // Move the low word into overflow and the high word down until the base reaches the target
                while (true) {
                    if (b >= newbase) {
                        newbase = b
                        break
                    }

                    // The list is seeded with the old overflow on first use, so it stays sorted
                    // because every spilled bit is above the old overflow values.
                    if (low != 0L) {
                        if (list == null) {
                            list = mutableListOf()
                            if (overflow != null) {
                                for (element in overflow) {
                                    list.add(element)
                                }
                            }
                        }

                        for (i in 0 until 64) {
                            if ((low and (1L shl i)) != 0L) {
                                list.add(b + i)
                            }
                        }
                    }

                    if (high == 0L) {
                        low = 0L
                        break
                    }

                    b += 64
                    low = high
                    high = 0L
                }

                IdSet(
                    high = high,
                    low = low,
                    base = newbase,
                    overflow = list?.toIntArray() ?: overflow,
                ).add(value)
            }
        }

        // Values below base go in the overflow; a null overflow becomes a one-element array.
        val i = overflow?.binarySearch(value) ?: return IdSet(
            high = high,
            low = low,
            base = base,
            overflow = intArrayOf(value),
        )

        if (i >= 0) {
            return this
        }

        // binarySearch encodes the insertion point as -(point+1); for example, adding 7 to [2, 5,
        // 9] gives -3, so index 2 and the result [2, 5, 7, 9].
        val index = -(i + 1)
        val n = overflow.size
        val copy = IntArray(n + 1)
        overflow.copyInto(copy, 0, 0, index)
        overflow.copyInto(copy, index + 1, index, n)
        copy[index] = value

        return IdSet(
            high = high,
            low = low,
            base = base,
            overflow = copy,
        )
    }

    operator fun get(id: Int): Boolean {
        val offset = id - base
        if (offset in 0..63) {
            return ((1L shl offset) and low) != 0L
        }
        if (offset in 64..127) {
            return ((1L shl (offset - 64)) and high) != 0L
        }
        // Here a positive offset means 128 or more, which is never stored; negative offsets fall
        // through to the overflow search.
        if (offset > 0) return false
        return overflow?.binarySearch(id)?.let { it >= 0 } ?: false
    }

    fun union(o: IdSet): IdSet {
        if (o === EMPTY) return this
        if (this === EMPTY) return o

        // The overflow arrays are compared by identity, so only sets built from the same array
        // take the OR fast path.
        if (o.base == base && o.overflow === overflow) {
            return IdSet(
                high = high or o.high,
                low = low or o.low,
                base = base,
                overflow = overflow,
            )
        }

        // Starts from this when it has an overflow (otherwise from o) and adds the other set's
        // elements one at a time.
        val all: IdSet = if (overflow == null) o else this
        val x = if (overflow == null) this else o

        var result = all
        for (i in x) {
            result = result.add(i)
        }

        return result
    }

    fun remove(id: Int): IdSet {
        val offset = id - base
        if (offset in 0..63) {
            val mask = 1L shl offset
            if ((low and mask) != 0L) {
                return IdSet(
                    high = high,
                    low = low and mask.inv(),
                    base = base,
                    overflow = overflow,
                )
            }
        } else if (offset in 64..127) {
            val mask = 1L shl (offset - 64)
            if ((high and mask) != 0L) {
                return IdSet(
                    high = high and mask.inv(),
                    low = low,
                    base = base,
                    overflow = overflow,
                )
            }
        } else if (offset < 0) {
            val currentOverflow = overflow ?: return this
            val index = currentOverflow.binarySearch(id)
            if (index < 0) return this

            val n = currentOverflow.size
            // Removing the only overflow element sets overflow back to null rather than leaving an
            // empty array.
            if (n - 1 == 0) return IdSet(
                high = high,
                low = low,
                base = base,
                overflow = null,
            )

            val newOverflow = IntArray(n - 1)
            if (index > 0) currentOverflow.copyInto(newOverflow, 0, 0, index)
            // Shifts the tail down by one; for example, removing 5 from [2, 5, 9] gives index 1
            // and the result [2, 9].
            if (index < n - 1) currentOverflow.copyInto(newOverflow, index, index + 1, n)

            return IdSet(
                high = high,
                low = low,
                base = base,
                overflow = newOverflow,
            )
        }

        // Reached when the id is absent or its offset is 128 or more, so the set is unchanged.
        return this
    }

    operator fun minus(other: IdSet): IdSet {
        if (other === EMPTY) return this
        if (this === EMPTY) return EMPTY

        // With a shared base and the same overflow array, the other set's bits are cleared word by
        // word and the shared overflow is kept unchanged.
        if (other.base == base && other.overflow === overflow) {
            return IdSet(
                high = high and other.high.inv(),
                low = other.low.inv() and low,
                base = base,
                overflow = overflow,
            )
        }

        var current = this
        for (it in other) {
            current = current.remove(it)
        }

        return current
    }

    /**
     * Elements are produced lazily by a sequence builder, so partial iteration does not scan every
     * word.
     */
    override operator fun iterator(): Iterator<Int> = kotlin.sequences.iterator<Int> {
        val belowBase = overflow
        if (belowBase != null) {
            for (element in belowBase) {
                yield(element)
            }
        }

        if (low != 0L) {
            for (i in 0 until 64) {
                if ((low and (1L shl i)) != 0L) {
                    yield(i + base)
                }
            }
        }

        if (high != 0L) {
            for (i in 0 until 64) {
                if ((high and (1L shl i)) != 0L) {
                    yield(i + 64 + base)
                }
            }
        }
    }

    companion object {
        /**
         * union and minus test for this instance by identity to skip work.
         */
        val EMPTY: IdSet = IdSet(0, 0, base = 0, overflow = null)
    }

    override fun toString(): String {
        return super.toString() + " [" + this.joinToString(", ") + "]"
    }
}
