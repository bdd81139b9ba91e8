package unnamed

import androidx.compose.animation.core.AnimationSpec
import kotlin.math.abs

interface ScrollSpring {

    /**
     * Returns how far the span starting at [targetOffset] with length [amount] has to move
     * to line up with [bounds]; 0 when it already lies inside them or covers them fully
     */
    fun dampOffset(
        targetOffset: Float,
        amount: Float,
        bounds: Float
    ): Float

    /**
     * Animation spec used for the movement
     */
    fun getAnimationSpec(): AnimationSpec<Float>

    companion object {
        /**
         * Default animation spec
         */
        private val spec: AnimationSpec<Float> = BrowserUtils.createDefaultFloatSpec()

        val default: ScrollSpring = object : ScrollSpring {
            override fun dampOffset(targetOffset: Float, amount: Float, bounds: Float): Float {
                val displacement = targetOffset + amount

                return when {
                    targetOffset >= 0 && displacement <= bounds ||
                            targetOffset < 0 && displacement > bounds -> {
                        0f
                    }

                    // Moves by the smaller of the two shifts that line up an edge. With bounds 100
                    // and amount 50, offset 80 gives 30 and offset -20 gives -20.
                    abs(targetOffset) < abs(amount + targetOffset - bounds) -> {
                        targetOffset
                    }

                    else -> {
                        amount + targetOffset - bounds
                    }
                }
            }

            override fun getAnimationSpec(): AnimationSpec<Float> {
                return spec
            }
        }
    }
}
