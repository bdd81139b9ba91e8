// Stands for the internals of ZXing (its package-private RSS expanded decoders), under the names that the code
// uses, which no served package exposes under these names.
// Only the members that the code calls; a body only where a caller needs one, and then the plainest.
package unnamed

import com.google.zxing.NotFoundException
import com.google.zxing.common.BitArray

interface GeneralDecoder {
    fun extractNumericValue(pos: Int, bits: Int): Int
}

abstract class AI01Decoder(val information: BitArray) {
    lateinit var generalDecoder: GeneralDecoder

    open fun encodeCompressedGtin(currentPos: Int, buf: StringBuilder) {}

    open fun encodeCompressedDate(buf: StringBuilder, currentPos: Int, weightSize: Int) {}

    abstract fun appendFormattedValue(originalOffset: Int, buf: StringBuilder)

    abstract fun getRemainder(originalOffset: Int): Int

    @Throws(NotFoundException::class)
    abstract fun parseInformation(): String
}
