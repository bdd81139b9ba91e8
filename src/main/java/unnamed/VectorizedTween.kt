/*
 * maj is passed to FloatTweenSpec as the duration and min as the delay, both in milliseconds.
 * Values and velocities come from a VectorizedFloatAnimationSpec built once over that tween. The
 * callers' vectors are cast to V, so they must be of the type this instance was created for.
 */
package unnamed

import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FloatTweenSpec
import androidx.compose.animation.core.VectorizedFloatAnimationSpec

/**
 * A [VectorizedSpec] whose values and velocities come from a [VectorizedFloatSpec].
 */
class VectorizedTween<V : AnimationVector>(
    val maj: Int,
    val min: Int,
    keyframes: Easing
) : VectorizedSpec {
    val delegate = VectorizedFloatAnimationSpec<V>(FloatTweenSpec(maj, min, keyframes))

    /**
     * The total includes the delay: maj 300 and min 100 give (100 + 300) * 1_000_000 = 400_000_000
     * ns. The start vectors do not affect the result.
     */
    override fun getDurationNanos(
        initialValue: AnimationVector,
        targetValue: AnimationVector,
        initialVelocity: AnimationVector
    ): Long {
        // Milliseconds to nanoseconds
        return (min + maj) * 1_000_000L
    }

    override fun getVelocityFromNanos(
        atTime: Long,
        initialValue: AnimationVector,
        targetValue: AnimationVector,
        initialVelocity: AnimationVector
    ): AnimationVector {
        // The cast to V is unchecked because V is erased, so a vector of another type only fails
        // inside the delegate.
        return delegate.getVelocityFromNanos(
            atTime,
            initialValue as V,
            targetValue as V,
            initialVelocity as V
        )
    }

    override fun getValueFromNanos(
        atTime: Long,
        initialValue: AnimationVector,
        targetValue: AnimationVector,
        initialVelocity: AnimationVector
    ): AnimationVector {
        return delegate.getValueFromNanos(
            atTime,
            initialValue as V,
            targetValue as V,
            initialVelocity as V
        )
    }

    /**
     * Nothing to prepare; the delegate is built in the constructor.
     */
    override fun prepare() {}

    override fun getEndVelocity(
        initialValue: AnimationVector,
        targetValue: AnimationVector,
        initialVelocity: AnimationVector
    ): AnimationVector {
        // The end velocity is the velocity at the full play time, delay included.
        val playTime = getDurationNanos(initialValue, targetValue, initialVelocity)
        return getVelocityFromNanos(
            playTime,
            initialValue as V,
            targetValue as V,
            initialVelocity as V
        )
    }
}
