// Stands for the internals of Lottie (its package-private value parsers), under the names that the code uses,
// which no served package exposes under these names.
// Only the members that the code calls; no logic.
package unnamed

import com.airbnb.lottie.parser.moshi.JsonReader
import java.io.IOException

interface JsonValueParser {
    @Throws(IOException::class)
    fun parse(reader: JsonReader, defaultValue: Float): Any?
}
