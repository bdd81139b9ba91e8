package unnamed

import android.animation.ObjectAnimator
import android.view.animation.DecelerateInterpolator
import com.google.android.material.progressindicator.LinearProgressIndicator

/**
 * Moves the indicator from its current progress to [progress] in 300 ms.
 */
fun LinearProgressIndicator.animateProgress(progress: Int) {
    val animator = ObjectAnimator.ofInt(this, "progress", this.progress, progress)
    animator.duration = 300
    animator.interpolator = DecelerateInterpolator()
    animator.start()
}
