// Stands for the internals of Lottie (its package-private value parsers), under the names that the code uses,
// which no served package exposes under these names.
// Only the members that the code calls; no logic.
package unnamed

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import com.airbnb.lottie.parser.moshi.JsonReader
import java.io.IOException

interface JsonValueParser {
    @Throws(IOException::class)
    fun parse(reader: JsonReader, defaultValue: Float): Any?
}

object ch3 {
    fun e(resId: Int): Any = resId
}

object xx4 {
    fun c(spec: Any): State<Any?> = mutableStateOf(null)
}

interface LottieProgress {
    fun i(): Float
}

object ie1 {
    fun c(composition: Any?, isPlaying: Boolean, iterations: Int): LottieProgress = object : LottieProgress {
        override fun i(): Float = 0f
    }
}

object gg3 {
    fun a(composition: Any?, progress: () -> Float, modifier: hr3, contentScale: nu0) {}
}
