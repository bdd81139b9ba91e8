/*
 * Parameterless function object that always returns the constant 1.0f.
 */
package unnamed

object ScaleOneProvider : Function0<Float> {
    override fun invoke(): Float {
        return 1.0f;
    }
}
