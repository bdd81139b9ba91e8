/*
 * One suspending call animates a phase target toward a new float value.
 */
package unnamed

interface Animator2 {
    suspend fun animate(animation: Animation.Phase.Target, newValue: Float)
}
