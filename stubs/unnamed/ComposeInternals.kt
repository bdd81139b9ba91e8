// Stands for the internals of Jetpack Compose (runtime, ui, foundation, animation), under the minified or other
// names that the code uses, which no served package exposes under these names.
// Only the members that the code calls; a body only where a caller needs one, and then the plainest.
package unnamed

import androidx.compose.animation.core.AnimationVector
import androidx.compose.runtime.RecomposeScope

enum class Direction { Vertical, Horizontal, Both }

interface zo5

interface hq1<T> {
    val a: T
    val b: Any?
    val c: RecomposeScope?
}

class dp5(value: Any?)

object lk0 {
    fun y(target: Any?, value: Any?) {}
}

interface VectorizedSpec {
    fun getDurationNanos(initialValue: AnimationVector, targetValue: AnimationVector, initialVelocity: AnimationVector): Long
    fun getVelocityFromNanos(atTime: Long, initialValue: AnimationVector, targetValue: AnimationVector, initialVelocity: AnimationVector): AnimationVector
    fun getValueFromNanos(atTime: Long, initialValue: AnimationVector, targetValue: AnimationVector, initialVelocity: AnimationVector): AnimationVector
    fun prepare()
    fun getEndVelocity(initialValue: AnimationVector, targetValue: AnimationVector, initialVelocity: AnimationVector): AnimationVector
}

abstract class Segmenter {
    @JvmField
    var text: String = ""
    abstract fun nextWord(index: Int): IntArray?
    abstract fun previousWord(index: Int): IntArray?
    fun createRange(start: Int, end: Int): IntArray = throw UnsupportedOperationException()
}
