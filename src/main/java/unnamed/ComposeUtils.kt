/*
 * Gathers unrelated helpers in one singleton that holds no state between calls. It covers
 * trailing-zero bit counting, an integer binary search, element-by-element vector copying,
 * continuation descriptions, raising Koin's duplicate-definition error, reshaping an Android 3x3
 * matrix into a 16-float array, and a scaled integer reader for the bk6 interface. Creating the
 * object runs the init block's three nh calls after the one stored in defaultPointerIcon.
 */
package unnamed

import android.graphics.Matrix
import androidx.compose.runtime.Composable
import java.io.IOException
import kotlin.coroutines.Continuation
import org.koin.core.error.DefinitionOverrideException

internal object ComposeUtils : bk6<Int>, v66 {
    val defaultPointerIcon = nh(1000)

    init {
        nh(1007)
        nh(1008)
        nh(1002)
    }

    /**
     * Narrows the count in halving steps of 32, 16, 8 and 4 bits, shifting the value right past
     * each all-zero chunk, then checks bits 0 to 3. Example: 0x50 has a zero low nibble, so result
     * becomes 4 and the value becomes 0x5; bit 0 is set, so it returns 4. A zero input shifts
     * through every step, finds bits 0 to 3 clear, and returns -1.
     */
    @JvmStatic fun countTrailingZeroBits(value: Long): Int {
        var remaining = value
        return when {
            (remaining and 0xFFFFFFFFL) == 0L -> 32.also { remaining = remaining shr 32 }
            else -> 0
        }.let { result ->
            when {
                (remaining and 0xFFFFL) == 0L -> result + 16.also { remaining = remaining shr 16 }
                else -> result
            }
        }.let { result ->
            when {
                (remaining and 255L) == 0L -> result + 8.also { remaining = remaining shr 8 }
                else -> result
            }
        }.let { result ->
            when {
                (remaining and 15L) == 0L -> result + 4.also { remaining = remaining shr 4 }
                else -> result
            }
        }.let { result ->
            when {
                (remaining and 1L) == 0L -> when {
                    (remaining and 2L) != 0L -> result + 1
                    (remaining and 4L) != 0L -> result + 2
                    (remaining and 8L) != 0L -> result + 3
                    else -> -1
                }
                else -> result
            }
        }
    }

    /**
     * Expects an ascending array and returns the index of a match, or minus the insertion point
     * minus one. Example: key 5 in [1, 3, 7] moves low to 2, then high to 1, and returns -3.
     */
    fun binarySearch(key: Int, array: IntArray): Int {
        var low = 0
        var high = array.size - 1
        while (low <= high) {
            // The unsigned shift keeps the midpoint correct even if low + high overflows Int.
            val mid = (low + high) ushr 1
            val midValue = array[mid]
            if (key > midValue) {
                low = mid + 1
            } else if (key >= midValue) {
                return mid
            } else {
                high = mid - 1
            }
        }
        return -low - 1
    }

    /**
     * Calls c on the input, then for each index below the b value of that result writes
     * vector.a(i) into it through e, and returns it.
     */
    fun copyVector(vector: ik): ik {
        val newVector: ik = vector.c()
        val size: Int = newVector.b()
        for (i in 0 until size) {
            newVector.e(vector.a(i), i)
        }
        return newVector
    }

    fun createSpringProvider(): kf3 {
        if (bx4.e == null) {
            return bx4()
        }
        return mr()
    }

    fun isZero(value: Int) : Boolean = value == 0

    /**
     * Uses the identity hash, so an overridden hashCode on obj does not change the suffix.
     */
    fun identityToHex(obj: Any?): String = Integer.toHexString(System.identityHashCode(obj))

    /**
     * rb1 instances use their own toString; any other continuation gets its toString plus '@' and
     * the identity hash, and if toString throws, the class name takes its place.
     */
    fun describeContinuation(continuation: Continuation<*>): String {
        val description: String
        if (continuation is rb1) {
            description = continuation.toString()
        } else {
            val result = runCatching {
                continuation.toString() + "@" + identityToHex(continuation)
            }
            description = if (result.exceptionOrNull() != null) {
                continuation.javaClass.name + "@" + identityToHex(continuation)
            } else {
                result.getOrThrow()
            }
        }
        return description
    }

    @Composable
    fun getSmallPadding() = mj6.a(16)

    @Composable
    fun getLargePadding() = mj6.a(24)

    /**
     * Never returns normally: it throws DefinitionOverrideException with a message built from
     * factory.a and mapping.
     */
    fun throwDuplicateDefinition(factory: io2, mapping: String) {
        val s = "Already existing definition for ${factory.a} at $mapping"
        throw DefinitionOverrideException(s)
    }

    // Copies the 3x3 android matrix into a 4x4 column-major array
    fun transposeMatrixValues(matrix: Matrix, values: FloatArray) {
        // getValues fills the first nine slots row by row, and the code below writes up to index
        // 15, so values must hold at least 16 floats.
        matrix.getValues(values)
        val scaleX = values[0]
        val skewX = values[1]
        val transX = values[2]
        val skewY = values[3]
        val scaleY = values[4]
        val transY = values[5]
        val persp0 = values[6]
        val persp1 = values[7]
        val persp2 = values[8]
        // Each row of the 3x3 becomes a column: scaleX, skewY and persp0 fill the first column;
        // the z row and column stay identity, with 1 at index 10; the translation moves to indices
        // 12 and 13 and persp2 to 15.
        values[0] = scaleX
        values[1] = skewY
        values[2] = 0.0f
        values[3] = persp0
        values[4] = skewX
        values[5] = scaleY
        values[6] = 0.0f
        values[7] = persp1
        values[8] = 0.0f
        values[9] = 0.0f
        values[10] = 1.0f
        values[11] = 0.0f
        values[12] = transX
        values[13] = transY
        values[14] = 0.0f
        values[15] = persp2
    }

    /**
     * Reads a Float through yy2.d, multiplies it by scale and rounds to the nearest Int, with
     * halves rounding up, so 1.5 gives 2; read errors surface as IOException.
     */
    @Throws(IOException::class)
    override fun b(reader: my2, scale: Float): Int {
        return yy2.d(reader).let { Math.round(it * scale) }
    }
}
